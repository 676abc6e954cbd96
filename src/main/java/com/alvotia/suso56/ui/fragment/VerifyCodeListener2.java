/*
 * Handles the reply to a verification-code request. After hiding loading, a null or failed
 * response shows the reason or a fixed failure text, and success shows a confirmation and starts
 * the fragment's countdown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class VerifyCodeListener2 implements Response.Listener<BaseServerResponse<Object>> {

    final MsgLoginFragment fragment;

    VerifyCodeListener2(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleVerifyResponse(response);
    }

    public void handleVerifyResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response == null || !response.isSuccess()) {
            AppBaseActivity.showToast(response != null ? response.reason : "获取验证码失败！");
        } else {
            AppBaseActivity.showToast("获取验证码成功");
            // The countdown starts only after the server confirms, so a failed request leaves the
            // get-code button usable.
            fragment.startCountdown();
        }
    }

}
