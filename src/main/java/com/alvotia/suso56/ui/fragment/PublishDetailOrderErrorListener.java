/*
 * Error side of the order-detail request in DriverMyPublishDetailFragment: loading is hidden, then
 * AppBaseActivity.showNetworkError displays the VolleyError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PublishDetailOrderErrorListener implements Response.ErrorListener {

    PublishDetailOrderErrorListener(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverMyPublishDetailFragment fragment;

}
