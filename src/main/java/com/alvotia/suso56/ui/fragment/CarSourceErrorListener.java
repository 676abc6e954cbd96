/*
 * Error listener for the car-source list.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CarSourceErrorListener implements Response.ErrorListener {
	final CarSourceFragment fragment;

	CarSourceErrorListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The page counter is stepped back by one before the load is reported as finished, with
		// false, and the error is shown.
		fragment.page--;
		fragment.onLoadComplete(false);
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
