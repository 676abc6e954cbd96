/*
 * Typed response callback for the goods list reply of DispatchGoodsResFragment; it holds only the
 * fragment and adds no methods of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.List;

class GoodsListCallback extends app.parse.ResponseCallback<BaseServerResponse<List<ShipperTrade>>> {
    final DispatchGoodsResFragment fragment;
    GoodsListCallback(DispatchGoodsResFragment fragment)
    {
        this.fragment = fragment;
    }
}
