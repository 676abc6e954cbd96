/*
 * Handles the server reply to an order cancellation for DriverMyOrderFragment. Loading is hidden
 * in every case, a successful reply reloads the orders with loadOrders(true), and any other reply
 * ends in a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class MyOrderCancelListener implements Response.Listener {

    MyOrderCancelListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        // The raw cast assumes the request was parsed into a BaseServerResponse; any other object
        // throws ClassCastException.
        this.handleCancelResponse((BaseServerResponse)response);
    }

    public void handleCancelResponse(BaseServerResponse<Object> response) {
        this.fragment.hideLoading();
        if(response != null && response.isSuccess()) {
            this.fragment.loadOrders(true);
        } else {
            // A null response shows a fixed fallback message, and a refused one shows the server's
            // reason field instead.
            AppBaseActivity.showToast(response == null?"取消订单失败！": response.reason);
        }

    }

    final DriverMyOrderFragment fragment;

}
