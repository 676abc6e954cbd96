/*
 * Volley error callback for the withdrawal fragment; it hides the loading indicator and then
 * reports the error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WithdrawErrorListener2 implements Response.ErrorListener {

    final MoneyOutFragment fragment;

    WithdrawErrorListener2(MoneyOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
