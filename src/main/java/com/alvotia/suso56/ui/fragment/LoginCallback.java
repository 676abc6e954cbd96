/*
 * Response callback typed for a BaseServerResponse with an untyped result; it only keeps the login
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class LoginCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final MsgLoginFragment fragment;

    LoginCallback(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

}
