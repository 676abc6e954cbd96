/*
 * Handles the Volley response to an order-delete request: it hides the ShipperMyOrderFragment
 * loading indicator, then on success shows a delete toast and reloads orders via
 * requestOrders(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DeleteOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    DeleteOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("删除订单成功");
            fragment.requestOrders(true);
        } else {
            // Failure shows the server's reason, or a fixed delete-failed message when the
            // response is null.
            AppBaseActivity.showToast(response != null ? response.reason : "删除订单失败");
        }
    }
}
