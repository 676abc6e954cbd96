package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PwdLoginCheckListener
    implements Response.Listener
{

    PwdLoginCheckListener(PwdLoginFragment pwdloginfragment)
    {
        pwdLoginFragment = pwdloginfragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleCheckResponse((BaseServerResponse)obj);
    }

    public void handleCheckResponse(BaseServerResponse<Object> baseserverresponse)
    {
        if(baseserverresponse == null || !baseserverresponse.isSuccess())
        {
            String s;
            if(baseserverresponse != null)
                s = baseserverresponse.reason;
            else
                s = "\u8BF7\u6C42\u5931\u8D25";
            AppBaseActivity.showToast(s);
        }
    }

    final PwdLoginFragment pwdLoginFragment;
}
