/*
 * Handles the reply to a request from ShipperDaishouhuoByShipperFragment. It always hides the
 * loading indicator first. On a non-null successful response it calls requestUserCars with the
 * order id and list position given at construction; otherwise it shows the server's reason, or a
 * payment-password failure text when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ConfirmReceiptListener implements Response.Listener {
    final ShipperDaishouhuoByShipperFragment fragment;
    final long orderId;
    final int position;

    ConfirmReceiptListener(ShipperDaishouhuoByShipperFragment fragment, long orderId, int position) {
        this.fragment = fragment;
        this.orderId = orderId;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        // The raw Volley listener receives an untyped Object; the cast assumes the request parsed
        // its body into a BaseServerResponse.
        handleResponse((BaseServerResponse<Object>) o);
    }

    public void handleResponse(BaseServerResponse<Object> result) {
        fragment.hideLoading();
        if (result != null && result.isSuccess()) {
            fragment.requestUserCars(orderId, position);
        } else {
            AppBaseActivity.showToast(result != null ? result.reason : "支付密码验证失败！");
        }
    }
}
