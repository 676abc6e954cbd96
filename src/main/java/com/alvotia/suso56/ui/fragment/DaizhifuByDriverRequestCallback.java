/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaizhifuByDriverFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaizhifuByDriverRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverDaizhifuByDriverFragment fragment;

	DaizhifuByDriverRequestCallback(DriverDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }
}
