/*
 * Volley error callback for the driver-side in-transit deposit refund request. It hides the
 * fragment's loading view first, then shows the network error through AppBaseActivity, so the
 * spinner never stays up after a failed call.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 定金退还失败回调
 */
class ChengyunzhongDriverRefundErrorListener implements com.android.volley.Response.ErrorListener
{

    final ShipperChengyunzhongByDriverFragment fragment;

    ChengyunzhongDriverRefundErrorListener(ShipperChengyunzhongByDriverFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
	}
}
