/*
 * Typed ResponseCallback for a server response with an untyped Object result, holding its
 * ShipperMyOrderFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class ShipperObjectCallbackC extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    final ShipperMyOrderFragment fragment;

    ShipperObjectCallbackC(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
