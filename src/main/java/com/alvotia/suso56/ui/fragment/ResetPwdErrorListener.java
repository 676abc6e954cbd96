/*
 * Error counterpart of ResetPwdListener: hides ResetPwdFragment's loading indicator, then reports
 * the Volley error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ResetPwdErrorListener implements Response.ErrorListener {
	final ResetPwdFragment fragment;

	ResetPwdErrorListener(ResetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
