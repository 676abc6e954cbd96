/*
 * Typed response callback with an Object payload, holding only a reference to its
 * PwdLoginFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PwdLoginEmptyCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    PwdLoginEmptyCallback(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    final PwdLoginFragment pwdLoginFragment;
}
