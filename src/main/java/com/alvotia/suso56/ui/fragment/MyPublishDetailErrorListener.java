/*
 * Handles network errors for the publish detail fragment. It hides the loading indicator, then
 * passes the Volley error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishDetailErrorListener implements Response.ErrorListener {
    final ShipperMyPublishDetailFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    MyPublishDetailErrorListener(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
