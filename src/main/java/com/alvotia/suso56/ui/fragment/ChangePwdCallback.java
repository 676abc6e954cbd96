/*
 * Typed callback that holds the change-password fragment and is parameterized for replies whose
 * result is an UpdatePwdResponse carrying a token.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UpdatePwdResponse;

class ChangePwdCallback extends ResponseCallback<BaseServerResponse<UpdatePwdResponse>>{

    final ChangePwdFragment fragment;

    ChangePwdCallback(ChangePwdFragment fragment){
        this.fragment=fragment;
    }
}
