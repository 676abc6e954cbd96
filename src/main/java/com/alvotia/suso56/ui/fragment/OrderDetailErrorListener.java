/*
 * When the order detail request fails at the network level, closes the detail screen, hides
 * loading and reports the error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class OrderDetailErrorListener implements Response.ErrorListener {

	private final OrderDetailContainerFragment fragment;

	OrderDetailErrorListener(OrderDetailContainerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.finishWithoutResult();
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
