/*
 * Handles Volley's success callback for removing an order from the collection. The raw object is
 * cast and passed to handleUncollectResult, which hides the loading indicator, then either toasts
 * success and reloads the orders or toasts the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/** 取消收藏订单 回调 */
class UncollectOrderSuccessListener implements Response.Listener {

    final DriverMyOrderFragment fragment;

    UncollectOrderSuccessListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object respResult) {
        // The cast relies on the request having been set up to parse into this response type.
        handleUncollectResult((BaseServerResponse<Object>) respResult);
    }

    public void handleUncollectResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null response counts as failure, and only then is the fixed fallback text shown;
        // otherwise the server's reason field is toasted.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消收藏成功");
            // Reloads the list so the order's changed collection state shows.
            fragment.loadOrders(true);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "取消收藏失败！");
        }
    }

}
