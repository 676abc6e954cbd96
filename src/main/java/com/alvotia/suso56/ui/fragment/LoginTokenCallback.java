/*
 * Response callback typed for a BaseServerResponse with an untyped result; it only keeps the login
 * fragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class LoginTokenCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final MsgLoginFragment fragment;

    LoginTokenCallback(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }


}
