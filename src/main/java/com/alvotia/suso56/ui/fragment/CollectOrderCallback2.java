/*
 * Ties a ResponseCallback for a server response with an Object payload to one
 * DriverYiqianshouByShipperFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class CollectOrderCallback2 extends ResponseCallback<BaseServerResponse<Object>> {
    final DriverYiqianshouByShipperFragment fragment;

    CollectOrderCallback2(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
