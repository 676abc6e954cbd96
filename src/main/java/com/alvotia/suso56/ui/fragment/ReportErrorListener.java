/*
 * Error counterpart of ReportListener: hides ReportFragment's loading indicator, then reports the
 * Volley error through AppBaseActivity.showNetworkError, leaving the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ReportErrorListener implements Response.ErrorListener {
	final ReportFragment fragment;

	ReportErrorListener(ReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
