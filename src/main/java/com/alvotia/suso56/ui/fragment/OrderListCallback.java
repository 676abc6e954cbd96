/*
 * Response callback typed to a server response whose payload is a list of orders; it only stores
 * the order-list fragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Order;

import java.util.List;

import app.parse.ResponseCallback;

class OrderListCallback extends ResponseCallback<BaseServerResponse<List<Order>>> {
    final  DriverMyOrderFragment fragment;

    OrderListCallback(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

}
