/*
 * Handles Volley's success callback for cancelling an order. The raw object is cast and passed to
 * handleCancelResult, which hides the loading indicator, then either toasts success and reloads
 * the orders or toasts the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/** 司机取消订单 回调 */
class CancelOrderSuccessListener implements Response.Listener {

    final DriverMyOrderFragment fragment;

    CancelOrderSuccessListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object respResult) {
        // Volley delivers an untyped object here, so the cast relies on the request having been
        // set up to parse into this response type.
        handleCancelResult((BaseServerResponse<Object>) respResult);
    }

    public void  handleCancelResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null response counts as failure, and only then is the fixed fallback text shown;
        // otherwise the server's reason field is toasted.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消订单成功");
            // Reloads the list so it shows the order's new state.
            fragment.loadOrders(true);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "取消订单失败！");
        }
    }
}
