/*
 * Volley error callback for the card number lookup in InputBankCardInfoFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * Network failure of the card number lookup: hides the loading indicator, then shows the error.
 */
class BankCardInfoErrorListener implements Response.ErrorListener {

    final InputBankCardInfoFragment fragment;

    BankCardInfoErrorListener(InputBankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // hideLoading comes first, so the fragment leaves its loading state on every failure path
        // before the error is reported.
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
