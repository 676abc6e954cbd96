/*
 * Reply handler for a send-goods call whose result is ignored. A success, a failure or a null
 * response all end without touching the fragment or showing anything.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class SendGoodsVoidListener implements Response.Listener<BaseServerResponse<Object>> {

	final SendGoodsFragment fragment;

	SendGoodsVoidListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		// nothing is done with the result
		if (response != null && response.isSuccess()) {
		}
	}

}
