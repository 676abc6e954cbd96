/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaizhifuByShipperFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaizhifuByShipperRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperRequestCallback(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
