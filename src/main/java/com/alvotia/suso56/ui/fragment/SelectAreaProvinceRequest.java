/*
 * ResponseCallback that types the province reply as a BaseServerResponse of a Province array; it
 * holds only a SelectAreaFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.parse.ResponseCallback;

class SelectAreaProvinceRequest extends ResponseCallback<BaseServerResponse<Province[]>> {
	final SelectAreaFragment fragment;

	SelectAreaProvinceRequest(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}
}
