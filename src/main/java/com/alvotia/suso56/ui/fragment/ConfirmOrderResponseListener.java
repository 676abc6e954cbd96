/*
 * Handles the Volley response to an order-confirm request: it hides the ShipperMyOrderFragment
 * loading indicator, then on success shows a confirm toast and reloads orders via
 * requestOrders(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ConfirmOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    ConfirmOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("确认订单成功");
            fragment.requestOrders(true);
        } else {
            // Failure shows the server's reason; when the response itself is null it falls back to
            // a fixed confirm-failed message.
            AppBaseActivity.showToast(response != null ? response.reason : "确认订单失败");
        }
    }
}
