/*
 * Ties ShipperDaishouhuoByShipperFragment to a ResponseCallback typed for
 * BaseServerResponse<Object>, adding only the stored fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperPayCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperPayCallback(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
