/*
 * Volley error handler for a paged ShipperMyOrderFragment request: it lowers pageIndex by one,
 * hides loading, and reports the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperOrderCountErrorListener implements Response.ErrorListener {
    final ShipperMyOrderFragment fragment;

    ShipperOrderCountErrorListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // step back the page that failed to load
        fragment.pageIndex--;
        // The decrement runs on each error, so two failed loads lower pageIndex by two.
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
