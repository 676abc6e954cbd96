/*
 * Error path for a second verification request: hides the fragment's loading indicator, then shows
 * the network error through the base activity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class VerifyPhoneErrorListener2 implements Response.ErrorListener {

	final VerifyPhoneFragment fragment;
	VerifyPhoneErrorListener2(VerifyPhoneFragment fragment){this.fragment=fragment;}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
