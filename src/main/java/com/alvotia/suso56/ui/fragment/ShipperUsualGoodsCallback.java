/*
 * Typed callback for a saved-goods request whose reply has no specific result type; it keeps only
 * the fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ShipperUsualGoodsCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsCallback(ShipperUsualGoodsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
