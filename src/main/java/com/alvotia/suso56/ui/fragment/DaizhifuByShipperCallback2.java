/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaizhifuByShipperFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaizhifuByShipperCallback2 extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperCallback2(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
