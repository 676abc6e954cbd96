/*
 * Volley error handler for the delete request. It hides the fragment's loading indicator first, so
 * the spinner does not stay up on failure, then shows the shared network-error message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/** 删除订单 回调 */
class DeleteOrderErrorListener implements Response.ErrorListener {

    final DriverMyOrderFragment fragment;

    DeleteOrderErrorListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
