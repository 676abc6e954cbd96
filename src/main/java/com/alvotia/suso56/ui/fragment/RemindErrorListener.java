/*
 * Volley error handler for the reminder request. It hides the fragment's loading indicator, so it
 * does not stay up on failure, and shows the shared network-error message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/** 提醒订单 回调 */
class RemindErrorListener implements Response.ErrorListener {

    final DriverMyOrderFragment fragment;

    RemindErrorListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
