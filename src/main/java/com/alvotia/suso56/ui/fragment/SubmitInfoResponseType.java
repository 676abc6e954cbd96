/*
 * Typed parse callback that fixes the submit-info reply as a BaseServerResponse<Object>.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class SubmitInfoResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<Object>> {
	final ShipperSubmitInfoFragment fragment;

	SubmitInfoResponseType(ShipperSubmitInfoFragment fragment) {
		this.fragment = fragment;
	}
}
