/*
 * Ties ShipperDaishouhuoByShipperFragment to a ResponseCallback typed for
 * BaseServerResponse<Object>, adding only the stored fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperReceiveCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperReceiveCallback(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
