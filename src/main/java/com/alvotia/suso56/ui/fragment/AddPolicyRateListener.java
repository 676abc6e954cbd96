/*
 * Handles the reply to a rate request for AddPolicyFragment. Volley delivers an untyped object,
 * which is cast and passed to the handler. The handler hides the loading indicator first and then
 * either shows a toast or stores the returned rate array in the fragment's rateList field.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.RateBean;

class AddPolicyRateListener
    implements Response.Listener
{

    AddPolicyRateListener(AddPolicyFragment addPolicyFragment)
    {
        this.addPolicyFragment = addPolicyFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleRateResponse((BaseServerResponse)obj);
    }

    public void handleRateResponse(BaseServerResponse<RateBean> response)
    {
        addPolicyFragment.hideLoading();
        // A null response, a missing result and a reported failure all take the toast path, so
        // rateList is replaced only by a successful, non-null result.
        if(response == null || response.result == null || !response.isSuccess()){
            String s = "请求失败";
            if(response != null)
                s = response.reason;
            AppBaseActivity.showToast(s);
        } else
        {
            RateBean rateBean = response.result;
            addPolicyFragment.rateList = rateBean.getRateArr();
        }
    }

    final AddPolicyFragment addPolicyFragment;
}
