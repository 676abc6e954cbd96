/*
 * Handles a failed shipper-order cancel request by clearing the fragment's loading indicator
 * before showing the network error, so the screen does not stay in a loading state.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperTihuozhongShipperCancelErrorListener implements Response.ErrorListener {
    final ShipperTihuozhongByShipperFragment fragment;

    ShipperTihuozhongShipperCancelErrorListener(ShipperTihuozhongByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
