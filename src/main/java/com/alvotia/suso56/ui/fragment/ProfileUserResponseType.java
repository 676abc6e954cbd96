/*
 * Subclasses ResponseCallback with BaseServerResponse<User> as its type argument and keeps the
 * DriverProfileFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class ProfileUserResponseType extends app.parse.ResponseCallback<BaseServerResponse<User>> {

    ProfileUserResponseType(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    final DriverProfileFragment fragment;

}
