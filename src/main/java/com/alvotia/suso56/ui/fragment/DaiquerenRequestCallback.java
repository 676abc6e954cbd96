/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaiquerenFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaiquerenRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverDaiquerenFragment fragment;

	DaiquerenRequestCallback(DriverDaiquerenFragment fragment) {
        this.fragment = fragment;
    }
}
