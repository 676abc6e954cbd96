/*
 * Keeps a reference to the order fragment it was created for and adds nothing to the generic
 * response callback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class MyOrderCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperMyOrderFragment fragment;

    MyOrderCallback(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
