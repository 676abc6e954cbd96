/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverIdentityFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DriverIdentityRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final DriverIdentityFragment fragment;

	DriverIdentityRequestCallback(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
