package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.RateBean;

class AddPolicyRateCallback extends bn.a_2<BaseServerResponse<RateBean>>
{

    AddPolicyRateCallback(AddPolicyFragment addpolicyfragment)
    {
        addPolicyFragment = addpolicyfragment;
    }

    final AddPolicyFragment addPolicyFragment;
}
