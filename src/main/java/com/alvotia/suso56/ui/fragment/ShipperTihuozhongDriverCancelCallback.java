package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * Typed response callback for the driver-side order cancel request; it only keeps the fragment
 * reference and adds no behaviour.
 */
class ShipperTihuozhongDriverCancelCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperTihuozhongByDriverFragment fragment;

    ShipperTihuozhongDriverCancelCallback(ShipperTihuozhongByDriverFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
