package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class RegisterEmptyCallback extends bn.a_2<BaseServerResponse<Object>>
{

    RegisterEmptyCallback(RegisterFragment registerfragment)
    {
        registerFragment = registerfragment;
    }

    final RegisterFragment registerFragment;
}
