/*
 * When the violation request fails, sets the fragment's no-more-data flag to false, hides loading
 * and reports the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ViolationErrorListener implements Response.ErrorListener {

	final ViolationFragment fragment;
	ViolationErrorListener(ViolationFragment fragment){this.fragment=fragment;}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.setNoMoreData(false);
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
