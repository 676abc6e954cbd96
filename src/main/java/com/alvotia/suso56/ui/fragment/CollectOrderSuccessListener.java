/*
 * Handles Volley's success callback for collecting an order. The raw object is cast and passed to
 * handleCollectResult, which hides the loading indicator, then either toasts success and reloads
 * the orders or toasts the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/** 收藏订单 回调 */
class CollectOrderSuccessListener implements Response.Listener {

    final DriverMyOrderFragment fragment;

    CollectOrderSuccessListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object respResult) {
        // The cast relies on the request having been set up to parse into this response type.
        handleCollectResult((BaseServerResponse<Object>) respResult);
    }

    public void handleCollectResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null response counts as failure, and only then is the fixed fallback text shown;
        // otherwise the server's reason field is toasted.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("收藏订单成功");
            // Reloads the list so the order's changed state is shown.
            fragment.loadOrders(true);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "收藏失败！");
        }
    }

}
