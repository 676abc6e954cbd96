/*
 * Volley success callback for the card lookup: it always ends the loading state, then either moves
 * on to VerifyPhoneActivity or shows the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BankCard;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.VerifyPhoneActivity;

/**
 * Card number lookup result: the card found goes on to phone verification, whose result returns
 * to the fragment under request code 33.
 */
class BankCardResultCallback implements Response.Listener<BaseServerResponse<BankCard>> {

    final InputBankCardInfoFragment fragment;

    BankCardResultCallback(InputBankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<BankCard> response) {
        fragment.hideLoading();
        // Success needs both a non-null response and isSuccess; any other outcome shows a toast
        // instead.
        if (response != null && response.isSuccess()) {
            Intent intent = new Intent(fragment.getActivity(), VerifyPhoneActivity.class);
            // The BankCard in result is passed as the bank_card extra for VerifyPhoneActivity.
            intent.putExtra("bank_card", response.result);
            // Started from the fragment, so the result is delivered to the fragment's own
            // onActivityResult.
            fragment.startActivityForResult(intent, 33);
        } else {
            // A null response falls back to a fixed message.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
