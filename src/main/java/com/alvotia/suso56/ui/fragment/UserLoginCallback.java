/*
 * Response callback typed for a BaseServerResponse carrying a User; it only keeps the login
 * fragment and adds no overrides.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class UserLoginCallback extends ResponseCallback<BaseServerResponse<User>> {

    final MsgLoginFragment fragment;

    UserLoginCallback(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

}
