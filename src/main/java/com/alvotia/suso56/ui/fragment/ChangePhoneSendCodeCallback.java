/*
 * Typed callback that holds the change-phone fragment and is parameterized for send-code replies
 * with an untyped result.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class ChangePhoneSendCodeCallback extends ResponseCallback<BaseServerResponse<Object>>{

    final ChangePhoneFragment fragment;

    ChangePhoneSendCodeCallback(ChangePhoneFragment fragment){
        this.fragment =fragment;
    }
}
