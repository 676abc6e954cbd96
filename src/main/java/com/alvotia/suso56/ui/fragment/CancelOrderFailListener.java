/*
 * Volley listener for an order-cancel request from ShipperMyOrderFragment: the raw response is
 * cast and passed to handleResult, which hides loading and branches on isSuccess.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class CancelOrderFailListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    CancelOrderFailListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // Success shows a cancel-success toast and reloads orders with requestOrders(true);
        // otherwise the server reason is shown, or a fixed failure text when the response is null.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消订单成功");
            fragment.requestOrders(true);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "取消订单失败");
        }
    }
}
