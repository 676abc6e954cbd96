/*
 * Handles a failed Volley request for ShipperYiqianshouByShipperFragment. It first hides the
 * fragment's loading indicator, then passes the VolleyError to AppBaseActivity.showNetworkError
 * and keeps the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperCancelCollectErrorListener implements Response.ErrorListener {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperCancelCollectErrorListener(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
