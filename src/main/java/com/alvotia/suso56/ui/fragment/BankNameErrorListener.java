/*
 * Volley error callback for AddBankCardFragment: it hides the fragment's loading indicator before
 * reporting the VolleyError through the shared network-error display, so a failed request clears
 * the spinner.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class BankNameErrorListener implements Response.ErrorListener {

    final AddBankCardFragment fragment;

    BankNameErrorListener(AddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
