/*
 * Volley error callback for the shipper-side in-transit deposit refund request. It hides the
 * fragment's loading view, then shows the network error via AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 定金退还失败回调
 */
class ChengyunzhongShipperRefundErrorListener implements Response.ErrorListener {


    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperRefundErrorListener(ShipperChengyunzhongByShipperFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
	}

}
