/*
 * Response-parsing callback for the add-friend request, with an untyped result, tied to the
 * CarSourceDetailFragment in its field.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class CarSourceDetailAddFriendCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final CarSourceDetailFragment fragment;

	CarSourceDetailAddFriendCallback(CarSourceDetailFragment fragment) {
		this.fragment = fragment;
	}
}
