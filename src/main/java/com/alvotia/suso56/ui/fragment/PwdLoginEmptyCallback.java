package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PwdLoginEmptyCallback extends bn.a_2<BaseServerResponse<Object>>
{

    PwdLoginEmptyCallback(PwdLoginFragment pwdloginfragment)
    {
        pwdLoginFragment = pwdloginfragment;
    }

    final PwdLoginFragment pwdLoginFragment;
}
