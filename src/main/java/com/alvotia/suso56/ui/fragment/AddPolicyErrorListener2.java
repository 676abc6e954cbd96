/*
 * Handles a failed Volley request for AddPolicyFragment: hides the fragment's loading indicator,
 * then reports the error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class AddPolicyErrorListener2 implements Response.ErrorListener {
	final AddPolicyFragment fragment;

	AddPolicyErrorListener2(AddPolicyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
