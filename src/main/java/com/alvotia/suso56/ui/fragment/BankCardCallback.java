/*
 * Binds a BankCardFragment to a ResponseCallback typed for BaseServerResponse<Object>, storing
 * only that fragment reference and overriding nothing.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;
import com.alvotia.suso56.model.BaseServerResponse;

class BankCardCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final BankCardFragment fragment;

    BankCardCallback(BankCardFragment fragment) {
        this.fragment = fragment;
    }
}
