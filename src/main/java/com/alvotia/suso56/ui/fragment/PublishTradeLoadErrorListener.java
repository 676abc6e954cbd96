/*
 * Volley error callback for ShipperPublishFragment's trade request: it hides the loading
 * indicator, then passes the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishTradeLoadErrorListener implements Response.ErrorListener {
	final ShipperPublishFragment fragment;

	PublishTradeLoadErrorListener(ShipperPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
