/*
 * Error side of a DriverMyOrderFragment request: it calls hideLoading on the fragment, then passes
 * the VolleyError to AppBaseActivity.showNetworkError for display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyOrderErrorListener implements Response.ErrorListener {

    MyOrderErrorListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverMyOrderFragment fragment;
}
