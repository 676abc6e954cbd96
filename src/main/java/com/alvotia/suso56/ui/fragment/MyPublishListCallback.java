/*
 * Keeps a reference to the publish list fragment and declares the expected reply type as a server
 * response that wraps a list of ShipperTrade.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import app.parse.ResponseCallback;

import java.util.List;

class MyPublishListCallback extends ResponseCallback<BaseServerResponse<List<ShipperTrade>>> {
    final ShipperMyPublishFragment fragment;

    MyPublishListCallback(ShipperMyPublishFragment fragment) {
        this.fragment = fragment;
    }
}
