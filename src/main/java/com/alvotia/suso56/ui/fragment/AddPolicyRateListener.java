package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.RateBean;

class AddPolicyRateListener
    implements Response.Listener
{

    AddPolicyRateListener(AddPolicyFragment addpolicyfragment)
    {
        addPolicyFragment = addpolicyfragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleRateResponse((BaseServerResponse)obj);
    }

    public void handleRateResponse(BaseServerResponse<RateBean> baseserverresponse)
    {
        addPolicyFragment.hideLoading();
        if(baseserverresponse == null || baseserverresponse.result == null || !baseserverresponse.isSuccess()){
            String s = "请求失败";
            if(baseserverresponse != null)
                s = baseserverresponse.reason;
            AppBaseActivity.showToast(s);
        } else
        {
            RateBean ratebean = baseserverresponse.result;
            addPolicyFragment.rateList = ratebean.getRateArr();
        }
    }

    final AddPolicyFragment addPolicyFragment;
}
