/*
 * Binds a ResponseCallback for untyped-result responses to ShipperDaizhifuByShipperFragment; it
 * overrides nothing, so all its behaviour comes from app.parse.ResponseCallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class DaizhifuByShipperCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    final ShipperDaizhifuByShipperFragment fragment;

    DaizhifuByShipperCallback(ShipperDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }
}
