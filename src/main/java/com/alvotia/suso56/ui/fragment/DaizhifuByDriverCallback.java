/*
 * Binds a ResponseCallback for untyped-result responses to ShipperDaizhifuByDriverFragment; it
 * overrides nothing, so all its behaviour comes from app.parse.ResponseCallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class DaizhifuByDriverCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final ShipperDaizhifuByDriverFragment fragment;

    DaizhifuByDriverCallback(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }
}
