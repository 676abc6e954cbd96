/*
 * Handles the Volley response to a favorite-order request: it hides the ShipperMyOrderFragment
 * loading indicator, then on success shows a favorite toast and reloads orders via
 * requestOrders(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class FavoriteOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    FavoriteOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("收藏订单成功");
            fragment.requestOrders(true);
        } else {
            // Failure shows the server's reason; a null response falls back to a fixed
            // favorite-failed message.
            AppBaseActivity.showToast(response != null ? response.reason : "收藏订单失败");
        }
    }
}
