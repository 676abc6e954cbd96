/*
 * Volley error handler for a send-goods request: it hides the fragment's loading indicator first,
 * then shows the network error through the shared activity helper.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SendGoodsErrorListener implements Response.ErrorListener {

	final SendGoodsFragment fragment;

	SendGoodsErrorListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.hideLoading();
		AppBaseActivity.showNetworkError(error);
	}

}
