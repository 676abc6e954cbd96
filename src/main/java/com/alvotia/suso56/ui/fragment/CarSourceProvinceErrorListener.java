/*
 * Error listener for the province request of the car-source screen. It hides the loading
 * indicator, then shows the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CarSourceProvinceErrorListener implements Response.ErrorListener {
	final CarSourceFragment fragment;

	CarSourceProvinceErrorListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
