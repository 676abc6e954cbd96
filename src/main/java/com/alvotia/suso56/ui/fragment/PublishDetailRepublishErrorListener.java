/*
 * Error side of the republish request in DriverMyPublishDetailFragment: the fragment's loading is
 * hidden, then AppBaseActivity.showNetworkError shows the VolleyError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishDetailRepublishErrorListener implements Response.ErrorListener {


    PublishDetailRepublishErrorListener(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverMyPublishDetailFragment fragment;

}
