/*
 * Response-parsing callback for a server response that wraps a Province array, held for the
 * CarSourceFragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class CarSourceProvinceCallback extends ResponseCallback<BaseServerResponse<Province[]>> {
	final CarSourceFragment fragment;

	CarSourceProvinceCallback(CarSourceFragment fragment) {
		this.fragment = fragment;
	}
}
