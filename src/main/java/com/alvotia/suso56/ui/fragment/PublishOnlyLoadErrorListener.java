/*
 * Handles a failed load in DriverPublishDetailFragment. It closes the fragment through
 * finishWithoutResult, then hides loading and shows the VolleyError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishOnlyLoadErrorListener implements Response.ErrorListener {

    PublishOnlyLoadErrorListener(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.finishWithoutResult();
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverPublishDetailFragment fragment;

}
