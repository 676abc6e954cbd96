/*
 * Handles the server reply to cancelling a collected order in a DriverYiqianshouByShipperFragment:
 * onResponse only forwards to handleCancelCollectResponse. That method clears loading, then either
 * toasts success and finishes the fragment with an empty Intent, or toasts the failure.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 取消收藏
 */
class CancelCollectResponseListener implements Response.Listener<BaseServerResponse<Object>> {
    final DriverYiqianshouByShipperFragment fragment;

    CancelCollectResponseListener(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleCancelCollectResponse(response);
    }


    public void handleCancelCollectResponse(BaseServerResponse<Object> response) {
        // Loading is cleared before branching, so both outcomes end it.
        fragment.hideLoading();
        // A null response shows the fixed failure text; a non-null unsuccessful one shows the
        // server's reason.
        if (response != null && response.isSuccess()) {
            AppBaseActivity.showToast("取消收藏成功");
            fragment.finishWithResult(new Intent());
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "取消收藏失败！");
    }
}
