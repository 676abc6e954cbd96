/*
 * Typed response callback with an Object payload, holding only a reference to its
 * RegisterFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class RegisterEmptyCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    RegisterEmptyCallback(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    final RegisterFragment registerFragment;
}
