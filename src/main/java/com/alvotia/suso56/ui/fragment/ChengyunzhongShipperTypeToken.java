/*
 * Binds ResponseCallback's type parameter to BaseServerResponse<Object> for the shipper in-transit
 * fragment and keeps that fragment; it adds no methods.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * BaseServerResponse<Object> 的响应类型
 */
class ChengyunzhongShipperTypeToken extends ResponseCallback<BaseServerResponse<Object>> {

    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperTypeToken(ShipperChengyunzhongByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
