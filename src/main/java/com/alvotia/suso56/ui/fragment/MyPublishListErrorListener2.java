/*
 * Handles a failed list load in DriverMyPublishFragment, using the refresh flag captured at
 * construction to tell onLoadFailed which kind of load failed.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishListErrorListener2 implements Response.ErrorListener {

    MyPublishListErrorListener2(DriverMyPublishFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Decrements the fragment's shared page counter first, so its value is already one lower
        // when onLoadFailed runs.
        this.fragment.page--;
        this.fragment.hideLoading();
        this.fragment.onLoadFailed(this.refresh);
        AppBaseActivity.showNetworkError(error);
    }

    final boolean refresh;
    final DriverMyPublishFragment fragment;

}
