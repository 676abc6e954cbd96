/*
 * Typed callback for the saved-goods list request, whose reply wraps a list of ShipperTrade; it
 * keeps only the fragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.List;

import app.parse.ResponseCallback;

class ShipperUsualGoodsListCallback extends ResponseCallback<BaseServerResponse<List<ShipperTrade>>> {
    final ShipperUsualGoodsFragment fragment;

    ShipperUsualGoodsListCallback(ShipperUsualGoodsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
