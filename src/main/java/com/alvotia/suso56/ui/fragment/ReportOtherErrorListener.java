/*
 * Error counterpart of ReportOtherListener: hides ReportOtherFragment's loading indicator, then
 * reports the Volley error through AppBaseActivity.showNetworkError, leaving the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ReportOtherErrorListener implements Response.ErrorListener {
	final ReportOtherFragment fragment;

	ReportOtherErrorListener(ReportOtherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
