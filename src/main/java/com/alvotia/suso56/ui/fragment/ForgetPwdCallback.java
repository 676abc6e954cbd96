/*
 * Ties a ResponseCallback for a server response with an Object payload to one ForgetPwdFragment,
 * which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class ForgetPwdCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ForgetPwdFragment fragment;

    ForgetPwdCallback(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

}
