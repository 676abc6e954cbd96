/*
 * Error callback for a photo upload from DriverChengyunzhongByShipperFragment. It hides the
 * loading indicator, then passes the Volley error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperUploadErrorListener implements Response.ErrorListener {
    final DriverChengyunzhongByShipperFragment fragment;

    ShipperUploadErrorListener(DriverChengyunzhongByShipperFragment driverChengyunzhongByShipperFragment) {
        this.fragment = driverChengyunzhongByShipperFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
