/*
 * Volley error handler for BankCardFragment requests: it clears the fragment's loading indicator,
 * then reports the failure through the shared AppBaseActivity network-error helper.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class BankCardErrorListener implements Response.ErrorListener {
    final BankCardFragment fragment;

    BankCardErrorListener(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
