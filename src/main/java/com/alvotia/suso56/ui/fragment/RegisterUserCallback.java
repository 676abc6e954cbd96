/*
 * Typed response callback whose payload is a User, holding only a reference to its
 * RegisterFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class RegisterUserCallback extends app.parse.ResponseCallback<BaseServerResponse<User>>
{

    RegisterUserCallback(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    final RegisterFragment registerFragment;
}
