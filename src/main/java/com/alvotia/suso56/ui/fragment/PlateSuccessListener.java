/*
 * Typed callback for the violation query's province request, fixing the response to an array of
 * JuheProvince.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.JuheProvince;

import app.parse.ResponseCallback;

/**
 * Parses the provinces of the violation lookup, each with its cities.
 */
class PlateSuccessListener extends ResponseCallback<BaseServerResponse<JuheProvince[]>> {

	final LllegalQueryFragment fragment;

	PlateSuccessListener(LllegalQueryFragment fragment) {
		this.fragment = fragment;
	}

}
