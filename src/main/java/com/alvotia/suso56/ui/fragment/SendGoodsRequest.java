/*
 * ResponseCallback whose type argument fixes the parsed reply as a SendGoods server response; it
 * only keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.SendGoods;

import app.parse.ResponseCallback;

class SendGoodsRequest extends ResponseCallback<BaseServerResponse<SendGoods>> {

	final SendGoodsFragment fragment;

	SendGoodsRequest(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}
}
