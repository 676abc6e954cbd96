/*
 * Volley error callback for a BankCardFragment request: it hides the fragment's loading indicator
 * first, then passes the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class BankCardErrorListener2 implements Response.ErrorListener {
    final BankCardFragment fragment;

    BankCardErrorListener2(BankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
