/*
 * Volley success callback for the driver-side in-transit deposit refund. onResponse casts the raw
 * object to BaseServerResponse<Object> and passes it to onRefundResult. That method hides the
 * loading view and, only when the response is successful, shows a success toast and finishes the
 * fragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 定金退还成功回调
 */
class ChengyunzhongDriverRefundListener implements Response.Listener {

    final ShipperChengyunzhongByDriverFragment fragment;

    ChengyunzhongDriverRefundListener(ShipperChengyunzhongByDriverFragment shipperFragment) {
        fragment = shipperFragment;
    }

    public void onResponse(Object obj) {
        onRefundResult((BaseServerResponse<Object>) obj);
    }

    public void onRefundResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or unsuccessful response stops here with no message; the loading view has already
        // been hidden above.
        if (response == null || !response.isSuccess()) {
            return;
        } else {
            AppBaseActivity.showToast("定金退还成功");
            fragment.finishWithResult(new Intent());
            return;
        }
    }
}
