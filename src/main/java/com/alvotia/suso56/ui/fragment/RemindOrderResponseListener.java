/*
 * Handles the Volley response to an order-remind request: loading is hidden first, then success
 * shows a remind-success toast, and failure shows the server reason or a fixed message when the
 * response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RemindOrderResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    RemindOrderResponseListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseServerResponse) response);
    }

    public void handleResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // Success leaves the order list as it is; no requestOrders call follows.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("提醒成功");
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "提醒失败");
        }
    }
}
