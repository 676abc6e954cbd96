/*
 * Volley error handler for a DriverDaiquerenFragment request: hides the fragment's loading
 * indicator first, then passes the VolleyError to AppBaseActivity.showNetworkError to be shown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DaiquerenConfirmErrorListener implements Response.ErrorListener {
    final DriverDaiquerenFragment fragment;

    DaiquerenConfirmErrorListener(DriverDaiquerenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
