/*
 * Handles the reply to a verification-code request for a new phone. Success toasts and starts the
 * fragment's countdown, so the code button is locked only after the server accepts. Failure toasts
 * the reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class VerifyCodeListener3 implements Response.Listener<BaseServerResponse<Object>> {

	private final NewMobileFragment fragment;

	VerifyCodeListener3(NewMobileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("获取验证码成功");
			fragment.startCountdown();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "获取验证码失败！");
		}
	}
}
