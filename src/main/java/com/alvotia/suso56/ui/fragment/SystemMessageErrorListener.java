/*
 * On a failed system message request, hides loading, reports the network error and sets the
 * fragment's no-more-data flag to false.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SystemMessageErrorListener implements Response.ErrorListener {

	final SystemMessageFragment fragment;
	SystemMessageErrorListener(SystemMessageFragment fragment){this.fragment=fragment;}
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
		fragment.setNoMoreData(false);
	}

}
