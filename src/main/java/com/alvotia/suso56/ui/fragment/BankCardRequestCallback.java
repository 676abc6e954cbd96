/*
 * Typed ResponseCallback for a bank-card response; it keeps the AddBankCardFragment it was created
 * for and adds no behaviour of its own to the superclass.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

// Only fixes the generic response type.
class BankCardRequestCallback extends ResponseCallback<BaseServerResponse<BankCard>>
{
    final AddBankCardFragment fragment;

    BankCardRequestCallback(AddBankCardFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
