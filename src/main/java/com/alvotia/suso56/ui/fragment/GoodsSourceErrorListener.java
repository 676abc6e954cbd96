/*
 * Volley error callback for goods-source requests: it closes the fragment's progress indicator,
 * then passes the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsSourceErrorListener implements Response.ErrorListener {

    final GoodsSourceFragment fragment;


    GoodsSourceErrorListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

        fragment.dismissProgress();

        AppBaseActivity.showNetworkError(error);

    }
}
