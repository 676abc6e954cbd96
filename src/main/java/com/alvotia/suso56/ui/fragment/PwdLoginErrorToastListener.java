/*
 * Volley error handler that only reports the network error; unlike its sibling handlers, it leaves
 * the fragment's loading indicator as it is.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PwdLoginErrorToastListener
    implements Response.ErrorListener
{

    PwdLoginErrorToastListener(PwdLoginFragment pwdLoginFragment)
    {
        this.pwdLoginFragment = pwdLoginFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AppBaseActivity.showNetworkError(error);
    }

    final PwdLoginFragment pwdLoginFragment;
}
