/*
 * Volley error handler for the remind request: it hides the fragment's loading indicator, then
 * shows the network error through the shared activity helper.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * 运输中的场景：催一催
 */
class ShipperRemindErrorListener implements Response.ErrorListener {

	final ShipperChengyunzhongByDriverFragment fragment;

	ShipperRemindErrorListener(ShipperChengyunzhongByDriverFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}

}
