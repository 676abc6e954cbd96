/*
 * Handles a Volley reply for DriverYiqianshouByDriverFragment. It always hides the loading
 * indicator first. Only when the response is non-null and reports success does it show a
 * confirmation toast and close the fragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class AddCollectErrorListener implements Response.Listener<BaseServerResponse<Object>> {

    final DriverYiqianshouByDriverFragment fragment;

    AddCollectErrorListener(DriverYiqianshouByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
           AppBaseActivity.showToast("收藏订单成功");
           fragment.finishWithResult(new Intent());
        }
    }
}
