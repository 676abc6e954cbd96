/*
 * Typed response callback whose payload is a RateBean, and whose only state is the
 * AddPolicyFragment it was created for.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.RateBean;

class AddPolicyRateCallback extends app.parse.ResponseCallback<BaseServerResponse<RateBean>>
{

    AddPolicyRateCallback(AddPolicyFragment addPolicyFragment)
    {
        this.addPolicyFragment = addPolicyFragment;
    }

    final AddPolicyFragment addPolicyFragment;
}
