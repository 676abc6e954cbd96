/*
 * Ties a ResponseCallback, typed for a server response carrying an AddPolicyBean, to one
 * AddPolicyFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.AddPolicyBean;
import com.alvotia.suso56.model.BaseServerResponse;

class AddPolicyCallback extends ResponseCallback<BaseServerResponse<AddPolicyBean>> {
    final AddPolicyFragment fragment;

    AddPolicyCallback(AddPolicyFragment fragment) {
        this.fragment = fragment;
    }

}
