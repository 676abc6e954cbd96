/*
 * Ties a ResponseCallback for a server response carrying a ShipperTrade to one
 * EditGoodsSourceFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

class GoodsSourcePublishCallback extends ResponseCallback<BaseServerResponse<ShipperTrade>> {
    final EditGoodsSourceFragment fragment;

    GoodsSourcePublishCallback(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

}
