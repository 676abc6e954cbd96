/*
 * Handles a network error while fetching publish details. It closes the screen without a result
 * before it hides the loading indicator and shows the error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishDetailFetchErrorListener implements Response.ErrorListener {
    final ShipperPublishDetailFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.finishWithoutResult();
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    PublishDetailFetchErrorListener(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
