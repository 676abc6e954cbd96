/*
 * Typed response callback for the driver-side deposit refund request; it only keeps the fragment
 * reference and adds no behaviour.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ShipperTihuozhongDriverRefundCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperTihuozhongByDriverFragment fragment;

    ShipperTihuozhongDriverRefundCallback(ShipperTihuozhongByDriverFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
