/*
 * Volley error handler that only shows the network error. Unlike the other error handlers here, it
 * does not call hideLoading.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SendGoodsVoidErrorListener implements Response.ErrorListener {

	final SendGoodsFragment fragment;

	SendGoodsVoidErrorListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		AppBaseActivity.showNetworkError(error);
	}

}
