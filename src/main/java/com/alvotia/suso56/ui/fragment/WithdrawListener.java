/*
 * Handles the withdraw response. Success opens a dialog reporting that the withdrawal went
 * through, and its confirm button closes the fragment with a result. Failure shows the server
 * reason or a fallback toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.widget.CustomDialog;

class WithdrawListener implements Response.Listener {

	final WithdrawDepositFragment fragment;
	WithdrawListener(WithdrawDepositFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handleWithdrawResponse((BaseServerResponse<Object>) response);
	}
	
	public void handleWithdrawResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {

			fragment.hideLoading();
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
			builder.setTitle("提现成功");
			builder.setMessage("3-10个工作日到账");
			// The click listener is given this listener and reaches the fragment through it to
			// finish.
			builder.setPositiveButton("确定", new WithdrawSuccessClickListener(this));
			builder.create().show();

		} else {

			AppBaseActivity.showToast(response != null ? response.reason : "提现申请失败，请重新尝试！");
		}
	}

}
