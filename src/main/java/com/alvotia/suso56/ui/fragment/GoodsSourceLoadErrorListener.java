/*
 * Volley error callback for goods-source list loads: it steps the fragment's page counter back by
 * one and ends the loading state with false. It then closes the progress indicator and shows the
 * network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsSourceLoadErrorListener implements Response.ErrorListener {

    final GoodsSourceFragment fragment;


    GoodsSourceLoadErrorListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

        // Moves page back by one, for example from 3 to 2, before the loading state is ended.
        fragment.page--;
        fragment.onLoadComplete(false);

        fragment.dismissProgress();

        AppBaseActivity.showNetworkError(error);

    }
}
