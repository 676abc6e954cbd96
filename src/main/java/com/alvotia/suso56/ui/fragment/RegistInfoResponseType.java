/*
 * Typed parse callback that fixes the registration-save reply as a BaseServerResponse<Object>.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class RegistInfoResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<Object>> {
	final ShipperRegistInfoFragment fragment;

	RegistInfoResponseType(ShipperRegistInfoFragment fragment) {
		this.fragment = fragment;
	}
}
