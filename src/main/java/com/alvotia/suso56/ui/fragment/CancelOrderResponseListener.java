/*
 * Handles the Volley response to an order-cancel request from ShipperMyOrderFragment: hideLoading
 * runs first, then a successful response shows a cancel-success toast and reloads the order list
 * with requestOrders(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class CancelOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    CancelOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or unsuccessful response only clears loading; no message is shown.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消订单成功");
            fragment.requestOrders(true);
        }
    }
}
