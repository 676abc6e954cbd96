/*
 * ResponseCallback whose type argument fixes the reply as an Object-result server response for the
 * remind request; it only keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * 运输中的场景：催一催
 */
class ShipperRemindRequest extends ResponseCallback<BaseServerResponse<Object>> {

	final ShipperChengyunzhongByDriverFragment fragment;

	ShipperRemindRequest(ShipperChengyunzhongByDriverFragment _fragment) {
		fragment = _fragment;
	}
}
