/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaishouhuoFragmentByShipper and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaishouhuoByShipperRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverDaishouhuoFragmentByShipper fragment;

	DaishouhuoByShipperRequestCallback(DriverDaishouhuoFragmentByShipper fragment) {
        this.fragment = fragment;
    }
}
