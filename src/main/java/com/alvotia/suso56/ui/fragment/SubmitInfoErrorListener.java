/*
 * Volley error callback for DriverSubmitInfoFragment: hides the loading indicator, then reports
 * the VolleyError through the shared network-error display so the user sees the failure.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SubmitInfoErrorListener implements Response.ErrorListener {

    final DriverSubmitInfoFragment fragment;

    SubmitInfoErrorListener(DriverSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
