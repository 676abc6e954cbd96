/*
 * ResponseCallback whose type argument fixes the reply as an Object-result server response; it
 * only keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class SettingPayPwdRequest extends ResponseCallback<BaseServerResponse<Object>> {

	final SettingPayPwdFragment fragment;

	SettingPayPwdRequest(SettingPayPwdFragment _fragment) {
		fragment = _fragment;
	}
}
