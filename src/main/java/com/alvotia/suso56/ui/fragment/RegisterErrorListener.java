/*
 * Volley error handler for RegisterFragment. It clears the loading indicator before passing the
 * VolleyError to AppBaseActivity for display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RegisterErrorListener
    implements Response.ErrorListener
{

    RegisterErrorListener(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        registerFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final RegisterFragment registerFragment;
}
