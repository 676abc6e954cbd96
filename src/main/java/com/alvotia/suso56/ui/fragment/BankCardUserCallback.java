/*
 * Typed ResponseCallback for a server response carrying a User, holding the BankCardFragment it
 * was created for.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class BankCardUserCallback extends app.parse.ResponseCallback<BaseServerResponse<User>> {
    final BankCardFragment fragment;

    BankCardUserCallback(BankCardFragment fragment) {
        this.fragment = fragment;
    }
}
