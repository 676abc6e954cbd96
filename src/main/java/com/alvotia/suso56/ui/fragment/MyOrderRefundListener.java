/*
 * Handles the reply to a deposit refund. The loading indicator is hidden first; a null or failed
 * response then ends with no message at all.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class MyOrderRefundListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;

    public void onResponse(Object obj) {
        handleRefundResponse((BaseServerResponse<Object>) obj);
    }


    public void handleRefundResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();

        if (response == null || !response.isSuccess()) {
            return;
        }

        AppBaseActivity.showToast("定金退还成功");

        // Only a successful refund shows the confirmation and reloads the orders with refresh set
        // to true.
        fragment.requestOrders(true);
    }

    MyOrderRefundListener(ShipperMyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
