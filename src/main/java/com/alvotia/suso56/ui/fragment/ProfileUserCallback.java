/*
 * Keeps a reference to the profile fragment and declares the expected reply type as a server
 * response that wraps a User.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class ProfileUserCallback extends ResponseCallback<BaseServerResponse<User>> {
    final ShipperProfileFragment fragment;

    ProfileUserCallback(ShipperProfileFragment fragment) {
        this.fragment = fragment;
    }
}
