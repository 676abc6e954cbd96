/*
 * Handles the reply to ResetPwdFragment's request. Loading is hidden first. A success opens
 * LoginActivity, and a failure shows the server's reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.LoginActivity;

class ResetPwdListener implements Response.Listener {
	final ResetPwdFragment fragment;

	ResetPwdListener(ResetPwdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		this.fragment.hideLoading();
		if ((response != null) && (response.isSuccess())) {

			// No flags are set and the fragment is not finished here, so the current screen stays
			// behind LoginActivity.
			Intent intent = new Intent(this.fragment.getActivity(), LoginActivity.class);
			this.fragment.startActivity(intent);
		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败");
		}
	}
}
