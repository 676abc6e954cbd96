/*
 * Handles Volley's success callback for deleting an order. The raw object is cast and passed to
 * handleDeleteResult, which hides the loading indicator, then either toasts success and reloads
 * the orders or toasts the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/** 删除订单 回调 */
class DeleteOrderSuccessListener implements Response.Listener {

    final DriverMyOrderFragment fragment;

    DeleteOrderSuccessListener(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Object respResult) {

        // The cast relies on the request having been set up to parse into this response type.
        handleDeleteResult((BaseServerResponse<Object>) respResult);
    }

    public void handleDeleteResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null response counts as failure, and only then is the fixed fallback text shown;
        // otherwise the server's reason field is toasted.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("删除订单成功");
            // Reloads the list so the removed order no longer shows.
            fragment.loadOrders(true);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "删除订单失败！");
        }
    }

}
