package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * Hides the loading dialog, then reports a delete request's network error through the shared handler.
 */
class PublishDeleteErrorListener implements Response.ErrorListener {
	final ShipperPublishListFragment fragment;

	PublishDeleteErrorListener(ShipperPublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
