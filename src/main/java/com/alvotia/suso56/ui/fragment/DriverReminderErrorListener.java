/*
 * Handles Volley errors for ShipperDaizhifuByDriverFragment requests. It hides the fragment's
 * loading indicator first, so a failed request does not leave it showing, and then shows the
 * network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverReminderErrorListener implements Response.ErrorListener {
    final ShipperDaizhifuByDriverFragment fragment;

    DriverReminderErrorListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
