package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SendManagerLoadErrorListener implements Response.ErrorListener {
	final ShipperSendManagerFragment fragment;
	final boolean refresh;

	SendManagerLoadErrorListener(ShipperSendManagerFragment fragment,
			boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Rolls the page counter back by one after a failed load. onLoadFailed learns whether it
		// was a refresh.
		fragment.page--;
		fragment.hideLoading();
		fragment.onLoadFailed(refresh);
		AppBaseActivity.showNetworkError(error);
	}
}
