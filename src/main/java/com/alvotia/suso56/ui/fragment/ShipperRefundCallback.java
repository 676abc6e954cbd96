/*
 * Ties ShipperDaishouhuoByShipperFragment to a ResponseCallback typed for
 * BaseServerResponse<Object>, adding only the stored fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperRefundCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperDaishouhuoByShipperFragment fragment;

    ShipperRefundCallback(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
