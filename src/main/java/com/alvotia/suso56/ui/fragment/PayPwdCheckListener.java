/*
 * Handles the verification response. On success, a user who already has a payment password closes
 * the fragment with an empty result, and any other user is sent to the payment password setup
 * screen. Failures show the server reason or a fallback toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.SettingPayPwdActivity;

class PayPwdCheckListener implements Response.Listener {

	final VerifyPhoneFragment fragment;
	PayPwdCheckListener(VerifyPhoneFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handlePayPwdCheck((BaseServerResponse<Object>) response);
	}

	public void handlePayPwdCheck(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		
		if (response != null && response.isSuccess()) {
			
			if (fragment.user.payPwdExist()) { // 如果已经设置了支付密码，则直接返回
				
				fragment.finishWithResult(new Intent());
			} else { // 否则，强制转到支付密码设置界面
				
				Intent intent = new Intent(fragment.getActivity(), SettingPayPwdActivity.class);
				// Request code 26 is how this setup screen's result is told apart when it returns
				// to the fragment.
				fragment.startActivityForResult(intent, 26);
			}
		} else {

			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");  
		}
	}
}
