package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;

class PwdLoginResponseListener
    implements Response.Listener
{

    PwdLoginResponseListener(PwdLoginFragment pwdloginfragment)
    {
        pwdLoginFragment = pwdloginfragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handlePwdLoginResponse((BaseServerResponse)obj);
    }

    public void handlePwdLoginResponse(BaseServerResponse<User> baseserverresponse)
    {
        if(baseserverresponse != null && baseserverresponse.isSuccess())
        {
            User user = baseserverresponse.result;
            UserCache.loadItems().saveUser(user);
            pwdLoginFragment.fetchServiceInfo();
            pwdLoginFragment.submitDeviceInfo();
        } else
        {
            pwdLoginFragment.hideLoading();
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
