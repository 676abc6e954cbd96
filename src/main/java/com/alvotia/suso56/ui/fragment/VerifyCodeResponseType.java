/*
 * Fixes BaseServerResponse<Object> as the concrete generic type of an app.parse.ResponseCallback
 * subclass for verification-code requests.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class VerifyCodeResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
	private final NewMobileFragment fragment;

	VerifyCodeResponseType(NewMobileFragment fragment) {
		this.fragment = fragment;
	}
}
