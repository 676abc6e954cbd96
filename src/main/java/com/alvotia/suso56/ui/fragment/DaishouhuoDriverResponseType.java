/*
 * Binds ResponseCallback's type parameter to BaseServerResponse<Object> for the driver-side
 * awaiting-receipt fragment and keeps that fragment; it adds no methods.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * BaseServerResponse<Object> 的响应类型
 */
class DaishouhuoDriverResponseType extends ResponseCallback<BaseServerResponse<Object>> {

    final ShipperDaishouhuoByDriverFragment fragment;

    DaishouhuoDriverResponseType(ShipperDaishouhuoByDriverFragment fragment) {
        this.fragment = fragment;
    }

}
