/*
 * Response callback typed to BaseServerResponse<Object> that only stores its
 * DriverDaishouhuoFragment and inherits all behaviour unchanged.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class DaishouhuoRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final DriverDaishouhuoFragment fragment;

    DaishouhuoRequestCallback(DriverDaishouhuoFragment fragment) {
        this.fragment = fragment;
    }
}
