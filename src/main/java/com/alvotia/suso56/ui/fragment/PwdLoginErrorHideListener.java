/*
 * Network-failure handler for PwdLoginFragment. It clears the fragment's loading indicator before
 * handing the VolleyError to AppBaseActivity for display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PwdLoginErrorHideListener
    implements Response.ErrorListener
{

    PwdLoginErrorHideListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        pwdLoginFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final PwdLoginFragment pwdLoginFragment;
}
