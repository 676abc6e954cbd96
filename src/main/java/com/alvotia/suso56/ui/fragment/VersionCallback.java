/*
 * Typed callback for the start-up version check, fixing the response type to Version.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Version;

/**
 * Typed callback holder for the start-up version check; keeps the fragment reference only.
 */
class VersionCallback extends ResponseCallback<BaseServerResponse<Version>> {
	final MainFragment fragment;

	VersionCallback(MainFragment fragment) {
		this.fragment = fragment;
	}
}
