/*
 * Handles the pay-password verification reply for ShipperDaishouhuoByDriverFragment. It always
 * hides the loading indicator first. On a non-null successful response it calls requestUserCars
 * with the stored id and position; otherwise it shows the server's reason, or a fixed
 * password-failure text when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PayPasswordListener implements Response.Listener {
    final ShipperDaishouhuoByDriverFragment fragment;
    final long requestId;
    final int position;

    PayPasswordListener(ShipperDaishouhuoByDriverFragment fragment, long requestId, int position) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the Volley request delivered a parsed BaseServerResponse.
        handlePayResponse((BaseServerResponse<Object>) o);
    }

    public void handlePayResponse(BaseServerResponse<Object> result) {
        fragment.hideLoading();
        if (result != null && result.isSuccess()) {
            fragment.requestUserCars(requestId, position);
        } else {
            AppBaseActivity.showToast(result != null ? result.reason : "支付密码验证失败！");
        }
    }
}
