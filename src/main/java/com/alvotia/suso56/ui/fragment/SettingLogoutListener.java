/*
 * Success handler for the logout request. On success it runs the fragment's logout3, opens the
 * login screen and closes the fragment without a result, in that order.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.LoginActivity;

class SettingLogoutListener implements Response.Listener<BaseServerResponse<Object>> {

	final SettingFragment fragment;

	SettingLogoutListener(SettingFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		// On failure it shows the server reason, or a request-failed toast for a null response,
		// and keeps the user on this screen.
		if (response != null && response.isSuccess()) {
			fragment.logout3();
			Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
			fragment.startActivity(intent);
			fragment.finishWithoutResult();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}

}
