/*
 * Volley error listener for an EditGoodsSourceFragment: on a failed request it clears the
 * fragment's loading state and then passes the VolleyError to AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsSourcePublishErrorListener implements Response.ErrorListener {
    final EditGoodsSourceFragment fragment;

    GoodsSourcePublishErrorListener(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
