/*
 * Volley error callback for a pending-confirmation order request. It hides the fragment's loading
 * view, then shows the network error via AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 请求失败回调
 */
class DaiquerenShipperErrorListener implements Response.ErrorListener
{
    final ShipperDaiquerenFragment fragment;
    DaiquerenShipperErrorListener(ShipperDaiquerenFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
	}

}
