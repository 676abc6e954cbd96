/*
 * Error counterpart of SelectAreaProvinceListener: hides SelectAreaFragment's loading indicator,
 * then reports the Volley error through AppBaseActivity.showNetworkError, and provinces stay
 * unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SelectAreaProvinceErrorListener implements Response.ErrorListener {
	final SelectAreaFragment fragment;

	SelectAreaProvinceErrorListener(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
