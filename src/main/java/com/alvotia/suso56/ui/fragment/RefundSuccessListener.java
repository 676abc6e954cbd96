/*
 * Handles the reply to a deposit refund request of ShipperDaishouhuoByShipperFragment. It hides
 * the loading indicator and, on a non-null successful response, shows a deposit-returned toast and
 * finishes with an empty result Intent. Failures show nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RefundSuccessListener implements Response.Listener {
    final ShipperDaishouhuoByShipperFragment fragment;

    RefundSuccessListener(ShipperDaishouhuoByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((BaseServerResponse<Object>) o);
    }

    public void handleResponse(BaseServerResponse<Object> result) {
        fragment.hideLoading();
        if (result != null && result.isSuccess()) {
            AppBaseActivity.showToast("定金退还成功");
            fragment.finishWithResult(new Intent());
        }
    }
}
