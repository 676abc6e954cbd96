package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class ProfileUploadCallback extends bn.a_2<BaseServerResponse<Object>>
{

    ProfileUploadCallback(ProfileFragment profilefragment)
    {
        profileFragment = profilefragment;
    }

    final ProfileFragment profileFragment;
}
