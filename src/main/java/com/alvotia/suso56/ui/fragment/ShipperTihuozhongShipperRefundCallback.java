/*
 * Typed response callback for the shipper-side deposit refund request; it only keeps the fragment
 * reference and adds no behaviour.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ShipperTihuozhongShipperRefundCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperTihuozhongByShipperFragment fragment;

    ShipperTihuozhongShipperRefundCallback(ShipperTihuozhongByShipperFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
