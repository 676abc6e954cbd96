/*
 * A ResponseCallback for a server response with an Object result that only stores the
 * DriverTihuozhongByShipperFragment it was built with.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class RemindShipperCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final DriverTihuozhongByShipperFragment fragment;

    RemindShipperCallback(DriverTihuozhongByShipperFragment fragment) {
        this.fragment = fragment;
    }

}
