/*
 * Handles the server reply for a ForgetPwdFragment: after clearing loading, success starts the
 * fragment's countdown with no toast. Failure toasts the server's reason, or a fallback text when
 * the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ForgetPwdResponseListener implements Response.Listener<BaseServerResponse<Object>> {
    final ForgetPwdFragment fragment;

    ForgetPwdResponseListener(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void handleForgetPwdResponse(BaseServerResponse<Object> response) {
        // Cleared first so both branches end the loading state.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {//开始倒计时
            fragment.startCountdown();
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleForgetPwdResponse(response);
    }
}
