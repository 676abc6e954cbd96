/*
 * Response-parsing callback for a server response that wraps a User, holding the
 * BindThirdPartyFragment it was created for.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class BindThirdPartyUserCallback extends
		ResponseCallback<BaseServerResponse<User>> {
	final BindThirdPartyFragment fragment;

	BindThirdPartyUserCallback(BindThirdPartyFragment fragment) {
		this.fragment = fragment;
	}
}
