/*
 * Volley error listener bound to a DriverYiqianshouByShipperFragment: when the request fails it
 * clears the fragment's loading state, then hands the VolleyError to
 * AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CollectOrderErrorListener2 implements Response.ErrorListener {
    final DriverYiqianshouByShipperFragment fragment;

    CollectOrderErrorListener2(DriverYiqianshouByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
