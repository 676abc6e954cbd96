/*
 * Error side of a DriverSubmitInfoFragment route request. It dismisses the loading indicator
 * before handing the VolleyError to AppBaseActivity.showNetworkError, just as the success
 * listeners dismiss it first.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverSubmitRouteErrorListener
    implements Response.ErrorListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitRouteErrorListener(DriverSubmitInfoFragment fragment)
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
