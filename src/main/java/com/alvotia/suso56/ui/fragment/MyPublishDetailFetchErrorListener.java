/*
 * Does the same as the other detail error listener: it hides the loading indicator and shows the
 * network error. The screen stays open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishDetailFetchErrorListener implements Response.ErrorListener {
    final ShipperMyPublishDetailFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    MyPublishDetailFetchErrorListener(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
