/*
 * Handles the server reply to changing the account phone number. On success it shows a dialog
 * asking the user to log in again with the new number, and its button runs ReloginClickListener.
 * On failure it toasts the reason.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ChangeMobileListener implements Response.Listener<BaseServerResponse<Object>> {

	/**
	 * Package-visible so that ReloginClickListener can reach the fragment and the new phone
	 * through this listener.
	 */
	final NewMobileFragment fragment;

	final String phone;

	ChangeMobileListener(NewMobileFragment fragment, String phone) {
		this.fragment = fragment;
		this.phone = phone;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {

		fragment.hideLoading();
		if (response != null && response.isSuccess()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity()).setMessage("手机更改成功," + "请用" +

					phone + "作为你的登陆账号重新登陆！").setPositiveButton("确定", new ReloginClickListener(this));
			// Not cancelable, so the dialog can only be left by pressing its button, which leads
			// to the relogin step.
			builder.setCancelable(false);
			builder.show();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "手机修改失败！");
		}
	}
}
