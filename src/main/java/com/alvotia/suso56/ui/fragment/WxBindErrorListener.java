/*
 * On a failed binding info request, hides the bind center fragment's loading indicator and reports
 * the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WxBindErrorListener implements Response.ErrorListener {
	final BindCenterFragment fragment;
	WxBindErrorListener(BindCenterFragment fragment){this.fragment=fragment;}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
