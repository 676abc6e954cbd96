/*
 * When a cancel-favorite request from the collection list fails, hides the fragment's loading
 * indicator and reports the network error through the shared activity helper.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CancelCollectErrorListener2 implements Response.ErrorListener {

	private final MyCollectionFragment fragment;

	CancelCollectErrorListener2(MyCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
