/*
 * Typed response callback for the shipper-side order cancel request; it only keeps the fragment
 * reference and adds no behaviour.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ShipperTihuozhongShipperCancelCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperTihuozhongByShipperFragment fragment;

    ShipperTihuozhongShipperCancelCallback(ShipperTihuozhongByShipperFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
