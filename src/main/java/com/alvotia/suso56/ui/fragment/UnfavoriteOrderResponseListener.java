/*
 * Handles the Volley response to an unfavorite request: after hiding loading, success shows a
 * toast and reloads orders with requestOrders(true); failure shows the server reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class UnfavoriteOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    UnfavoriteOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消收藏成功");
            fragment.requestOrders(true);
        } else {
            // A null response falls back to a fixed unfavorite-failed message instead of a server
            // reason.
            AppBaseActivity.showToast(response != null ? response.reason : "取消收藏失败！");
        }
    }
}
