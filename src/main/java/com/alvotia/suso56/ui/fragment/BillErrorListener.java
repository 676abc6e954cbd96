/*
 * On a failed bill page request, steps the fragment's page counter back by one so a retry asks for
 * the same page, then hides loading and reports the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class BillErrorListener implements Response.ErrorListener {

	final BillFragment fragment;
	BillErrorListener(BillFragment fragment){this.fragment=fragment;}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.page--;
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
