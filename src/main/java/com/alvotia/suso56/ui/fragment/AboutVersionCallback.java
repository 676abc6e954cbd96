/*
 * Links a response-parsing callback, typed to a server response that wraps a Version, to the
 * AboutFragment kept in its field.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Version;

class AboutVersionCallback extends ResponseCallback<BaseServerResponse<Version>> {
	final AboutFragment fragment;

	AboutVersionCallback(AboutFragment fragment) {
		this.fragment = fragment;
	}
}
