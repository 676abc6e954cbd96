/*
 * Error callback for DriverChengyunzhongByShipperFragment that hides the loading indicator first
 * and then passes the Volley error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ShipperUploadErrorResponseListener implements Response.ErrorListener {
    final DriverChengyunzhongByShipperFragment fragment;

    ShipperUploadErrorResponseListener(DriverChengyunzhongByShipperFragment driverChengyunzhongByShipperFragment) {
        this.fragment = driverChengyunzhongByShipperFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
