/*
 * Handles a failed order-list load in DriverMyOrderFragment, passing the refresh flag fixed at
 * construction on to onLoadFailed.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyOrderLoadErrorListener implements Response.ErrorListener {

    MyOrderLoadErrorListener(DriverMyOrderFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Lowers the fragment's shared page counter by one before anything else runs, so the
        // fragment already sees the lower value when onLoadFailed is called.
        this.fragment.page--;
        this.fragment.hideLoading();
        this.fragment.onLoadFailed(this.refresh);
        AppBaseActivity.showNetworkError(error);
    }

    final boolean refresh;
    final DriverMyOrderFragment fragment;

}
