package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PwdLoginErrorHideListener
    implements Response.ErrorListener
{

    PwdLoginErrorHideListener(PwdLoginFragment pwdloginfragment)
    {
        pwdLoginFragment = pwdloginfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        pwdLoginFragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final PwdLoginFragment pwdLoginFragment;
}
