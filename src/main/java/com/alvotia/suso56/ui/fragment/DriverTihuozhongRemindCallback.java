/*
 * Typed callback for the remind request of the driver-side fragment: it fixes the response type
 * and keeps the fragment, and adds no behaviour of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * Response callback for remind requests that holds the driver-side fragment.
 */
class DriverTihuozhongRemindCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final DriverTihuozhongByDriverFragment fragment;

    DriverTihuozhongRemindCallback(DriverTihuozhongByDriverFragment fragment) {
        this.fragment = fragment;
    }

}
