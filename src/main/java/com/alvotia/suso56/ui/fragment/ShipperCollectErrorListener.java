/*
 * Handles a failed Volley request for ShipperYiqianshouByShipperFragment by hiding its loading
 * indicator and then showing the VolleyError through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperCollectErrorListener implements Response.ErrorListener {

    final ShipperYiqianshouByShipperFragment fragment;

    ShipperCollectErrorListener(ShipperYiqianshouByShipperFragment shipperYiqianshouByShipperFragment) {
        fragment = shipperYiqianshouByShipperFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
