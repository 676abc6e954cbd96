/*
 * Handles the reply to the driver-order deposit refund. The loading indicator is hidden for every
 * reply. A non-null success shows a toast and calls finishWithResult with an empty Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ShipperTihuozhongDriverRefundListener implements Response.Listener {
    final ShipperTihuozhongByDriverFragment fragment;

    ShipperTihuozhongDriverRefundListener(ShipperTihuozhongByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleRefundResponse((BaseServerResponse) response);
    }

    public void handleRefundResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        // A null or failed reply does nothing beyond hiding the loading indicator.
        if ((response != null) && (response.isSuccess())) {
            AppBaseActivity.showToast("定金退还成功");
            fragment.finishWithResult(new Intent());
        }
    }
}
