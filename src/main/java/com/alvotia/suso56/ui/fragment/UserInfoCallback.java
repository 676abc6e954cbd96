/*
 * Typed response callback for the user-info reply of DispatchFragment; it only stores the fragment
 * reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class UserInfoCallback extends app.parse.ResponseCallback<BaseServerResponse<User>> {
    final DispatchFragment fragment;
    UserInfoCallback(DispatchFragment fragment){
        this.fragment = fragment;
    }
}
