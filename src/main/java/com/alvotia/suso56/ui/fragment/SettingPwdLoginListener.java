/*
 * Success handler for a login started from the password screen. On success it saves the returned
 * user to UserCache, stores the captured credentials through rememberAccount and opens the main
 * screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.MainActivity;

import app.cache.UserCache;

class SettingPwdLoginListener implements Response.Listener<BaseServerResponse<User>> {

	final SettingPwdFragment fragment;
	/**
	 * The username and password are captured when the handler is created, because the reply
	 * carries only the User and not the credentials.
	 */
	final String username;
	final String password;

	SettingPwdLoginListener(SettingPwdFragment _fragment, String _username, String _password) {
		fragment = _fragment;
		username = _username;
		password = _password;
	}

	@Override
	public void onResponse(BaseServerResponse<User> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<User> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			User user = response.result;
			UserCache.loadItems().saveUser(user);
			fragment.rememberAccount(username, password);
			Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
			// The fragment is not finished here; it stays on the back stack beneath the main
			// screen.
			fragment.startActivity(intent);
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}

	}
}
