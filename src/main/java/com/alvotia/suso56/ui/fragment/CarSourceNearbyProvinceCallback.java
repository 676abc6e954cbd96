/*
 * Response-parsing callback for a server response that wraps a Province array, held for the
 * CarSourceNearbyFragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class CarSourceNearbyProvinceCallback extends ResponseCallback<BaseServerResponse<Province[]>> {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyProvinceCallback(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}
}
