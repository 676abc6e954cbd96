package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * Response callback for remind requests that holds the driver-side fragment.
 */
class RemindCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final DriverTihuozhongByDriverFragment fragment;

    RemindCallback(DriverTihuozhongByDriverFragment fragment) {
        this.fragment = fragment;
    }

}
