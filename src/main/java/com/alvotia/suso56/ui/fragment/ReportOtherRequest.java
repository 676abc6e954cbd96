/*
 * ResponseCallback that types the reply as a BaseServerResponse of Object; it holds only a
 * ReportOtherFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ReportOtherRequest extends ResponseCallback<BaseServerResponse<Object>> {
	final ReportOtherFragment fragment;

	ReportOtherRequest(ReportOtherFragment fragment) {
		this.fragment = fragment;
	}
}
