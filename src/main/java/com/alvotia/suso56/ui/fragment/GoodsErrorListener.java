/*
 * Failure path for a page request of DispatchGoodsResFragment. It steps the fragment's page
 * counter back by one, hides loading, reports the failed load to the list using loadMore, and
 * shows the error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class GoodsErrorListener implements Response.ErrorListener {
    final DispatchGoodsResFragment fragment;
    final boolean loadMore;
    GoodsErrorListener(DispatchGoodsResFragment fragment, boolean loadMore)
    {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.page--;
        fragment.hideLoading();
        fragment.onLoadFailed(loadMore);
        AppBaseActivity.showNetworkError(error);
    }
}
