/*
 * Handles a failed Volley request for the bind-third-party fragment: it hides that fragment's
 * loading indicator first, then reports the error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class BindThirdPartyErrorHandler implements Response.ErrorListener {
	final BindThirdPartyFragment fragment;

	BindThirdPartyErrorHandler(BindThirdPartyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
