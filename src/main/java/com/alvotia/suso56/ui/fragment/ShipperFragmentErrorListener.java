/*
 * Volley error handler for a ShipperMyOrderFragment request: it hides the fragment's loading
 * indicator, then shows the error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperFragmentErrorListener implements Response.ErrorListener {
    final ShipperMyOrderFragment fragment;

    ShipperFragmentErrorListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
