/*
 * Typed callback that holds the change-phone fragment for verification replies whose result
 * payload is untyped.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class ChangePhoneVerifyCallback extends ResponseCallback<BaseServerResponse<Object>>{

    final ChangePhoneFragment fragment;

    ChangePhoneVerifyCallback(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }
}
