/*
 * ResponseCallback whose type argument fixes the parsed reply as an Object-result server response;
 * it only keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class SendGoodsVoidRequest extends ResponseCallback<BaseServerResponse<Object>> {

	final SendGoodsFragment fragment;

	SendGoodsVoidRequest(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}
}
