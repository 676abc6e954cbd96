/*
 * Typed response callback with an Object payload, holding only a reference to its ProfileFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class ProfileUploadCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    ProfileUploadCallback(ProfileFragment profileFragment)
    {
        this.profileFragment = profileFragment;
    }

    final ProfileFragment profileFragment;
}
