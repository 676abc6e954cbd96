/*
 * Handles Volley errors for ShipperDaishouhuoByShipperFragment requests. It hides the fragment's
 * loading indicator first, so it does not stay up after a failure, and then shows the network
 * error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperRefundErrorListener implements Response.ErrorListener {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperRefundErrorListener(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
