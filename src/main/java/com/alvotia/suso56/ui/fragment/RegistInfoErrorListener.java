/*
 * Volley error callback for ShipperRegistInfoFragment's save request: it hides loading, then hands
 * the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RegistInfoErrorListener implements Response.ErrorListener {
	final ShipperRegistInfoFragment fragment;

	RegistInfoErrorListener(ShipperRegistInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
