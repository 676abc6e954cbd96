/*
 * Error counterpart of ReleaseCarSourceProvinceListener: hides ReleaseCarSourceFragment's loading
 * indicator, then reports the Volley error through AppBaseActivity.showNetworkError, and the
 * fragment's provinces stay unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ReleaseCarSourceProvinceErrorListener implements Response.ErrorListener {
	final ReleaseCarSourceFragment fragment;

	ReleaseCarSourceProvinceErrorListener(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
