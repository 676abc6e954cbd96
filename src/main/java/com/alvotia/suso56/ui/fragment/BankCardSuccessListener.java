/*
 * Subclass of ResponseCallback fixed to BaseServerResponse<BankCard>; it adds only a reference to
 * InputBankCardInfoFragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * Fixes the response type of the card number lookup: the bank card the number belongs to.
 */
class BankCardSuccessListener extends ResponseCallback<BaseServerResponse<BankCard>> {

    final InputBankCardInfoFragment fragment;

    BankCardSuccessListener(InputBankCardInfoFragment fragment) {
        this.fragment = fragment;
    }
}
