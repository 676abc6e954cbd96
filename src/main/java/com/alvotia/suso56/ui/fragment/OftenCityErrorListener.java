/*
 * Handles a failed Volley request for SelectAreaFragment by reporting the network error first and
 * only then hiding the fragment's loading indicator.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class OftenCityErrorListener implements Response.ErrorListener {
	final SelectAreaFragment fragment;

	OftenCityErrorListener(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		AppBaseActivity.showNetworkError(error);
		this.fragment.hideLoading();
	}
}
