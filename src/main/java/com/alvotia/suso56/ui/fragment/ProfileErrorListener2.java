/*
 * Error side of a DriverProfileFragment request: hideLoading runs on the fragment, then
 * AppBaseActivity.showNetworkError reports the VolleyError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProfileErrorListener2 implements Response.ErrorListener {

    ProfileErrorListener2(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverProfileFragment fragment;


}
