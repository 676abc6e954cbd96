/*
 * Handles a failed network request for ShipperDaizhifuByDriverFragment. It hides the loading
 * indicator first, then reports the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RefundErrorListener implements Response.ErrorListener {

    final ShipperDaizhifuByDriverFragment fragment;

    RefundErrorListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
