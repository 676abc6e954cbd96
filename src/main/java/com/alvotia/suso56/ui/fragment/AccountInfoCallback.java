/*
 * Response callback typed for a BaseServerResponse carrying a User; it only keeps the account
 * fragment and adds no overrides of its own.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class AccountInfoCallback extends ResponseCallback<BaseServerResponse<User>> {

    final MyAccountFragment fragment;

    AccountInfoCallback(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

}
