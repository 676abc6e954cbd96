/*
 * Response-parsing callback for a server response that wraps a CarSourceResponse, holding the
 * CarSourceFragment it serves.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarSourceResponse;

class CarSourceListCallback extends ResponseCallback<BaseServerResponse<CarSourceResponse>> {
	final CarSourceFragment fragment;

	CarSourceListCallback(CarSourceFragment fragment) {
		this.fragment = fragment;
	}
}
