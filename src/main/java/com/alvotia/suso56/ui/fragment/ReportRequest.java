/*
 * ResponseCallback that types the report reply as a BaseServerResponse of Object; it holds only a
 * ReportFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ReportRequest extends ResponseCallback<BaseServerResponse<Object>> {
	final ReportFragment fragment;

	ReportRequest(ReportFragment fragment) {
		this.fragment = fragment;
	}
}
