/*
 * ResponseCallback that types the province reply as a BaseServerResponse of a Province array; it
 * holds only a ReleaseCarSourceFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.parse.ResponseCallback;

class ReleaseCarSourceProvinceRequest extends ResponseCallback<BaseServerResponse<Province[]>> {
	final ReleaseCarSourceFragment fragment;

	ReleaseCarSourceProvinceRequest(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}
}
