package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SendManagerLoadErrorListener implements Response.ErrorListener {
	final ShipperSendManagerFragment fragment;
	final boolean append;

	SendManagerLoadErrorListener(ShipperSendManagerFragment fragment,
			boolean append) {
		this.fragment = fragment;
		this.append = append;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Rolls the page counter back by one after a failed load. onLoadFailed learns whether it
		// was an append.
		fragment.page--;
		fragment.hideLoading();
		fragment.onLoadFailed(append);
		AppBaseActivity.showNetworkError(error);
	}
}
