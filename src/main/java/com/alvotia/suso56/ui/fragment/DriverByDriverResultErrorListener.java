/*
 * Error callback for the submit request of DriverChengyunzhongByDriverFragment. It hides the
 * loading indicator first, then passes the Volley error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverByDriverResultErrorListener implements Response.ErrorListener {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverResultErrorListener(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
