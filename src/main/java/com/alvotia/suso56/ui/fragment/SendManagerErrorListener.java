/*
 * Volley error callback for a ShipperSendManagerFragment request: it hides the loading indicator,
 * then passes the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SendManagerErrorListener implements Response.ErrorListener {
	final ShipperSendManagerFragment fragment;

	SendManagerErrorListener(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}
}
