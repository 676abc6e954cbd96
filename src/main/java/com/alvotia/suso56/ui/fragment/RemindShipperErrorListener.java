/*
 * Volley error callback for DriverTihuozhongByShipperFragment: it clears the loading indicator,
 * then shows the VolleyError through the shared network-error display so the failure is reported.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RemindShipperErrorListener implements Response.ErrorListener {

    final DriverTihuozhongByShipperFragment fragment;

    RemindShipperErrorListener(DriverTihuozhongByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
