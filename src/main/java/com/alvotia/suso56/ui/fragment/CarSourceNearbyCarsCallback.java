/*
 * Response-parsing callback for a server response that wraps a CarsNearbyBean, tied to the
 * CarSourceNearbyFragment in its field.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarsNearbyBean;

class CarSourceNearbyCarsCallback extends ResponseCallback<BaseServerResponse<CarsNearbyBean>> {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyCarsCallback(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}
}
