/*
 * Network-failure path of the remind request, paired with DriverTihuozhongRemindResponseListener
 * for the response path.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * Error handler for the remind request; hides the loading indicator before showing the network
 * error.
 */
class DriverTihuozhongRemindErrorListener implements Response.ErrorListener {

    final DriverTihuozhongByDriverFragment fragment;

    DriverTihuozhongRemindErrorListener(DriverTihuozhongByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hiding comes first so the indicator does not stay up behind the error message.
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
