/*
 * Fixes BaseServerResponse<Object> as the concrete generic type of an app.parse.ResponseCallback
 * subclass for the pay fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PayResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
	private final PayMethodFragment fragment;

	PayResponseType(PayMethodFragment fragment) {
		this.fragment = fragment;
	}
}
