/*
 * Handles the server reply to collecting an order in a DriverYiqianshouByShipperFragment:
 * onResponse only forwards to handleCollectResponse. That method clears loading, then either
 * toasts success and finishes the fragment with an empty Intent, or toasts the failure.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 收藏订单
 */
class CollectOrderResponseListener implements Response.Listener<BaseServerResponse<Object>> {
    final DriverYiqianshouByShipperFragment fragment;

    CollectOrderResponseListener(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleCollectResponse(response);
    }


    public void handleCollectResponse(BaseServerResponse<Object> response) {
        // Cleared before the branch so success and failure both end the loading state.
        fragment.hideLoading();
        // A null response falls back to the fixed failure text; a non-null unsuccessful one shows
        // the server's reason.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("收藏订单成功");
            fragment.finishWithResult(new Intent());
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "收藏订单失败！");
    }
}
