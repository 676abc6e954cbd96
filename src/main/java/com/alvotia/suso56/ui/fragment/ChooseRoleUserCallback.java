/*
 * Typed callback that holds the role-selection fragment and is parameterized for replies whose
 * result is a User.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class ChooseRoleUserCallback extends ResponseCallback<BaseServerResponse<User>>{

    final ChooseRoleFragment fragment;

    ChooseRoleUserCallback(ChooseRoleFragment fragment){
        this.fragment=fragment;
    }
}
