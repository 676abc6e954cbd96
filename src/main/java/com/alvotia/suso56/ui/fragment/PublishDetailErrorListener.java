/*
 * Handles network errors for the publish detail fragment. It hides the loading indicator and shows
 * the Volley error, and the screen stays open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishDetailErrorListener implements Response.ErrorListener {
    final ShipperPublishDetailFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    PublishDetailErrorListener(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
