/*
 * Volley error callback for the driver-side receipt confirmation request. It hides the fragment's
 * loading view, then shows the network error via AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 确认收货失败回调
 */
 class DaishouhuoDriverConfirmErrorListener implements com.android.volley.Response.ErrorListener
{
    final ShipperDaishouhuoByDriverFragment fragment;
	
	 DaishouhuoDriverConfirmErrorListener(ShipperDaishouhuoByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
	}

}
