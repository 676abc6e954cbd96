/*
 * Handles a failed network request for ShipperDaizhifuByShipperFragment. It hides the fragment's
 * loading indicator first, then reports the Volley error through the shared AppBaseActivity
 * helper.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DaizhifuByShipperErrorListener implements Response.ErrorListener {

    final ShipperDaizhifuByShipperFragment fragment;

    DaizhifuByShipperErrorListener(ShipperDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
