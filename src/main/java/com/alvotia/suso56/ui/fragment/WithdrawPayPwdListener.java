/*
 * Once the server accepts the payment password, sends the withdraw request for the selected card
 * and the typed amount. Otherwise a toast shows the reason.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class WithdrawPayPwdListener implements Response.Listener {

	final WithdrawDepositFragment fragment;
	WithdrawPayPwdListener(WithdrawDepositFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handlePayPwdVerify((BaseServerResponse<Object>) response);
	}

	public void handlePayPwdVerify(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {

			// The amount is read from the input again and trimmed, so " 100 " is sent as "100". A
			// card must already be selected.
			fragment.requestWithdraw(fragment.bankCard.getId(), fragment.withdrawMoneyInput.getText().toString().trim());
		} else {

			AppBaseActivity.showToast(response != null ? response.reason : "支付密码验证失败！");
		}
	}
}
