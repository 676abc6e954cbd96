/*
 * Typed ResponseCallback for a server response whose result is a list of Order, holding its
 * ShipperMyOrderFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Order;

import java.util.List;

class ShipperOrderListCallback extends app.parse.ResponseCallback<BaseServerResponse<List<Order>>> {
    final ShipperMyOrderFragment fragment;

    ShipperOrderListCallback(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
