/*
 * Typed parse callback that fixes an upload reply as a BaseServerResponse<UploadResponse> for
 * ShipperSubmitInfoFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class UploadResponseType extends
		app.parse.ResponseCallback<BaseServerResponse<UploadResponse>> {
	final ShipperSubmitInfoFragment fragment;

	UploadResponseType(ShipperSubmitInfoFragment fragment) {
		this.fragment = fragment;
	}
}
