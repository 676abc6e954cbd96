/*
 * ResponseCallback that types the response as a BaseServerResponse of a List of OftenCity; it
 * holds only a SelectAreaFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OftenCity;

import java.util.List;

import app.parse.ResponseCallback;

class OftenCityRequest extends ResponseCallback<BaseServerResponse<List<OftenCity>>> {
	final SelectAreaFragment fragment;

	OftenCityRequest(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}
}
