/*
 * Volley error callback for the deposit refund request on the driver-side awaiting-receipt
 * fragment. It hides the loading view, then shows the network error via AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 定金退还失败回调
 */
class DaishouhuoDriverRefundErrorListener implements com.android.volley.Response.ErrorListener
{
    final ShipperDaishouhuoByDriverFragment fragment;

    DaishouhuoDriverRefundErrorListener(ShipperDaishouhuoByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
	}
}
