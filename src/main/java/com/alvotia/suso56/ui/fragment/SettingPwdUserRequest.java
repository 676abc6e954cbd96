/*
 * ResponseCallback whose type argument fixes the reply as a User server response; it only keeps
 * the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class SettingPwdUserRequest extends ResponseCallback<BaseServerResponse<User>> {

	final SettingPwdFragment fragment;

	SettingPwdUserRequest(SettingPwdFragment _fragment) {
		fragment = _fragment;
	}
}
