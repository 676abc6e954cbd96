/*
 * Handles the server reply to a bank-card request for BankCardFragment. A successful response
 * makes the fragment reload its card list and leaves the loading indicator as it is; any other
 * reply hides loading and shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class BankCardResponseListener implements Response.Listener<BaseServerResponse<Object>> {

    final BankCardFragment fragment;

    BankCardResponseListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleBankCardResult(response);
    }

    public void handleBankCardResult(BaseServerResponse<Object> response) {
        if (response != null && response.isSuccess()) {
            fragment.loadBankCards();
        } else {
            fragment.hideLoading();
            // A null response has no reason field, so a fixed fallback message is shown in its
            // place.
            AppBaseActivity.showToast(response!=null ? response.reason : "请求失败");
        }
    }
}
