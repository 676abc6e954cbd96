/*
 * Volley error callback for the publish detail screen's requests: it closes the fragment's
 * progress indicator, then hands the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsSourceDetailPublishErrorListener implements Response.ErrorListener {

    final GoodsSourceDetailPublishFragment fragment;


    GoodsSourceDetailPublishErrorListener(GoodsSourceDetailPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {

        fragment.dismissProgress();
        AppBaseActivity.showNetworkError(error);

    }
}
