/*
 * Handles a network failure while loading a page of published trades. The refresh flag captured
 * when the request was made tells the fragment which kind of load failed.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class MyPublishListErrorListener implements Response.ErrorListener {
    final ShipperMyPublishFragment fragment;
    final boolean refresh;

    public void onErrorResponse(VolleyError error) {
        // Moves the fragment's shared page counter back by one, so the failed page is not counted
        // as loaded.
        fragment.page--;
        fragment.hideLoading();
        fragment.onLoadFailed(refresh);
        AppBaseActivity.showNetworkError(error);
    }


    MyPublishListErrorListener(ShipperMyPublishFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
