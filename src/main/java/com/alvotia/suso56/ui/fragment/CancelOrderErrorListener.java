/*
 * Volley error handler for the cancel request. It hides the fragment's loading indicator first, so
 * the spinner does not stay up after a failed request, then shows the shared network-error
 * message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/** 司机取消订单 回调 */
class CancelOrderErrorListener implements Response.ErrorListener {

    final DriverMyOrderFragment fragment;

    CancelOrderErrorListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
