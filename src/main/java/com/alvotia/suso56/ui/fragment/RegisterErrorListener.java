package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RegisterErrorListener
    implements Response.ErrorListener
{

    RegisterErrorListener(RegisterFragment registerfragment)
    {
        registerFragment = registerfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        registerFragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final RegisterFragment registerFragment;
}
