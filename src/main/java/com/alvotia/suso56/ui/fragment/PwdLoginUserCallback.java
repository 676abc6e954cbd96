/*
 * Typed response callback whose payload is a User, holding only a reference to its
 * PwdLoginFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

class PwdLoginUserCallback extends app.parse.ResponseCallback<BaseServerResponse<User>>
{

    PwdLoginUserCallback(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    final PwdLoginFragment pwdLoginFragment;
}
