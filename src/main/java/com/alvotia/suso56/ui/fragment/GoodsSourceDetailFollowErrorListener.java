/*
 * Volley error callback for the follow request of the goods-source detail screen: it closes the
 * progress indicator and shows the network error through the shared display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsSourceDetailFollowErrorListener implements Response.ErrorListener {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailFollowErrorListener(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

        fragment.dismissProgress();
        AppBaseActivity.showNetworkError(error);

    }
}
