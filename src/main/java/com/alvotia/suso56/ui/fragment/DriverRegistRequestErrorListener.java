/*
 * Volley error listener for a DriverRegistInfoFragment request. It hides the loading indicator
 * first so that it does not stay on screen after a failure, then hands the error to
 * AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverRegistRequestErrorListener
    implements Response.ErrorListener
{
    final DriverRegistInfoFragment fragment;

    DriverRegistRequestErrorListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        fragment.dismissLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
