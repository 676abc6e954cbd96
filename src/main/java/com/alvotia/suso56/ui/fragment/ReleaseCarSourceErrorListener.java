/*
 * Error counterpart of ReleaseCarSourceListener: hides ReleaseCarSourceFragment's loading
 * indicator, then reports the Volley error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ReleaseCarSourceErrorListener implements Response.ErrorListener {
	final ReleaseCarSourceFragment fragment;

	ReleaseCarSourceErrorListener(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
