/*
 * Fixes BaseServerResponse<Object> as the concrete generic type of an app.parse.ResponseCallback
 * subclass for the complaint fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class ComplaintResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
	private final OrderComplaintFragment fragment;

	ComplaintResponseType(OrderComplaintFragment fragment) {
		this.fragment = fragment;
	}
}
