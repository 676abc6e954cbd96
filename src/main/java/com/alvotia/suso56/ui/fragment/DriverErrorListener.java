/*
 * Handles Volley errors for ShipperDaishouhuoByDriverFragment requests. It hides the fragment's
 * loading indicator first, so the indicator is cleared on failure as well, and then shows the
 * network error message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DriverErrorListener implements Response.ErrorListener {
    final ShipperDaishouhuoByDriverFragment fragment;

    DriverErrorListener(ShipperDaishouhuoByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
