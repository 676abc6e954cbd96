/*
 * Handles the Volley response to a receipt confirmation tied to one order: after hiding loading,
 * success calls updateCarCount with the orderId and flag captured at construction instead of
 * reloading the list.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ConfirmReceiptWithIdListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;
    final long orderId;
    final int flag;

    ConfirmReceiptWithIdListener(ShipperMyOrderFragment fragment, long orderId, int flag) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.flag = flag;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            fragment.updateCarCount(orderId, flag);
        } else {
            // Failures show the server reason, or a fixed receipt-failed text when the response is
            // null.
            AppBaseActivity.showToast(response != null ? response.reason : "确认收货失败");
        }
    }
}
