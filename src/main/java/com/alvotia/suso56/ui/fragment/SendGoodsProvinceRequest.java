/*
 * ResponseCallback whose type argument fixes the parsed reply as a province-array server response;
 * it only keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.parse.ResponseCallback;

class SendGoodsProvinceRequest extends ResponseCallback<BaseServerResponse<Province[]>> {

	final SendGoodsFragment fragment;

	SendGoodsProvinceRequest(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}
}
