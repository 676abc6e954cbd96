/*
 * Handles a failed Volley request for ShipperYiqianshouByDriverFragment in three steps: it closes
 * the fragment without a result, hides the loading indicator, and then shows the network error
 * through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverDetailErrorListener implements Response.ErrorListener {

    final ShipperYiqianshouByDriverFragment fragment;

    DriverDetailErrorListener(ShipperYiqianshouByDriverFragment shipperYiqianshouByDriverFragment) {
        fragment = shipperYiqianshouByDriverFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.finishWithoutResult();
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
