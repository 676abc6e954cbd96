package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PwdLoginErrorToastListener
    implements Response.ErrorListener
{

    PwdLoginErrorToastListener(PwdLoginFragment pwdloginfragment)
    {
        pwdLoginFragment = pwdloginfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final PwdLoginFragment pwdLoginFragment;
}
