/*
 * Handles the password-login reply. On success, the returned User is stored in UserCache, and then
 * PwdLoginFragment is asked to fetch service info and submit device info, without hiding the
 * loading indicator here. On failure, the indicator is hidden and a toast shows the server reason
 * or a fixed fallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;

class PwdLoginResponseListener
    implements Response.Listener
{

    PwdLoginResponseListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handlePwdLoginResponse((BaseServerResponse)obj);
    }

    public void handlePwdLoginResponse(BaseServerResponse<User> response)
    {
        if(response != null && response.isSuccess())
        {
            User user = response.result;
            // Saving comes first, so the user is already in UserCache before fetchServiceInfo and
            // submitDeviceInfo run.
            UserCache.loadItems().saveUser(user);
            pwdLoginFragment.fetchServiceInfo();
            pwdLoginFragment.submitDeviceInfo();
        } else
        {
            pwdLoginFragment.hideLoading();
            String s;
            if(response != null)
                s = response.reason;
            else
                s = "\u8BF7\u6C42\u5931\u8D25";
            AppBaseActivity.showToast(s);
        }
    }

    final PwdLoginFragment pwdLoginFragment;
}
