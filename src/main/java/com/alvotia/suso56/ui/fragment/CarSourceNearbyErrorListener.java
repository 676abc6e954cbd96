/*
 * Error listener for the nearby-car list.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CarSourceNearbyErrorListener implements Response.ErrorListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyErrorListener(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// It steps the page counter back by one, reports the load finished with false, hides the
		// loading indicator and shows the network error.
		fragment.page--;
		fragment.onLoadComplete(false);
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
