/*
 * Error side of a DriverMyPublishFragment request: the fragment's loading is hidden, then
 * AppBaseActivity.showNetworkError displays the VolleyError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishErrorListener2 implements Response.ErrorListener {

    MyPublishErrorListener2(DriverMyPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final DriverMyPublishFragment fragment;

}
