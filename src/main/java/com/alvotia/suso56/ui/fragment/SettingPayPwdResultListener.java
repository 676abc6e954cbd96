/*
 * Success handler for the pay password request. It hides the loading indicator, then on success
 * closes the fragment with an empty result intent; otherwise it shows the server reason, or a
 * request-failed toast for a null response.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class SettingPayPwdResultListener implements Response.Listener<BaseServerResponse<Object>> {

	final SettingPayPwdFragment fragment;

	SettingPayPwdResultListener(SettingPayPwdFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			fragment.finishWithResult(new Intent());
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}

}
