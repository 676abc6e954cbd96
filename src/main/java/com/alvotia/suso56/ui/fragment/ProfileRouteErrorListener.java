/*
 * Error side of the route request in DriverProfileFragment: the fragment's loading is hidden, then
 * the VolleyError goes to AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProfileRouteErrorListener implements Response.ErrorListener {

    ProfileRouteErrorListener(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverProfileFragment fragment;

}
