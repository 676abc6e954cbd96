/*
 * Handles network errors for the publish list fragment. It hides the loading indicator and shows
 * the Volley error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishErrorListener implements Response.ErrorListener {
    final ShipperMyPublishFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    MyPublishErrorListener(ShipperMyPublishFragment fragment) {
        this.fragment = fragment;
    }
}
