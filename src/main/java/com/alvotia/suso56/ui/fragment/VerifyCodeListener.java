/*
 * After a verification code request, hides loading. Success shows a toast and starts the resend
 * countdown, and failure shows the server reason or a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class VerifyCodeListener implements Response.Listener {

	final VerifyPhoneFragment fragment;
	VerifyCodeListener(VerifyPhoneFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handleCodeResponse((BaseServerResponse<Object>) response);
	}
	

	public void handleCodeResponse(BaseServerResponse<Object> response) {
		// Loading is hidden first so it closes on both outcomes.
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {

			AppBaseActivity.showToast("获取验证码成功");
			fragment.startCountdown();// 获取验证码成功后开始倒计时

		} else {

			AppBaseActivity.showToast(response != null ? response.reason : "请求验证码失败！");
		}
	}
}
