package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/**
 * Callback type for the password reset call; payload is untyped.
 */
class ResetPwdRequest extends ResponseCallback<BaseServerResponse<Object>> {
	final ResetPwdFragment fragment;

	ResetPwdRequest(ResetPwdFragment fragment) {
		this.fragment = fragment;
	}
}
