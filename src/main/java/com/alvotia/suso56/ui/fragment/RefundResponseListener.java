/*
 * Handles the reply to a deposit-refund request from ShipperDaizhifuByDriverFragment. Loading is
 * hidden in every case. A successful response shows a success toast and finishes the fragment with
 * an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class RefundResponseListener implements Response.Listener<BaseServerResponse<Object>> {

    final ShipperDaizhifuByDriverFragment fragment;

    RefundResponseListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleRefundResult(response);
    }

    public void handleRefundResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or failed response gets no message here.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("定金退还成功");
            Intent intent = new Intent();
            fragment.finishWithResult(intent);
        }
    }
}
