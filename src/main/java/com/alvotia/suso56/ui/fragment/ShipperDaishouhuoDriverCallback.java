/*
 * Ties ShipperDaishouhuoByDriverFragment to a ResponseCallback typed for
 * BaseServerResponse<Object>, holding only that fragment and overriding nothing.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperDaishouhuoDriverCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperDaishouhuoByDriverFragment fragment;

    ShipperDaishouhuoDriverCallback(ShipperDaishouhuoByDriverFragment fragment) {
        this.fragment = fragment;
    }
}
