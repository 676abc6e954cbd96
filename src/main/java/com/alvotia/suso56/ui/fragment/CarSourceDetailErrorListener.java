/*
 * Error listener for the car-source detail screen. It hides the loading indicator and toasts the
 * VolleyError's own message rather than calling showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CarSourceDetailErrorListener implements Response.ErrorListener {
	final CarSourceDetailFragment fragment;

	CarSourceDetailErrorListener(CarSourceDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showToast(error.getMessage());
	}
}
