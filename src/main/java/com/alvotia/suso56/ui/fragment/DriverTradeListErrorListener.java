package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * Error side of a trade-list request. It is built with the same refresh flag as its success
 * listener.
 */
class DriverTradeListErrorListener
    implements Response.ErrorListener
{
    final boolean refresh;
    final DriverPublishListFragment fragment;

    DriverTradeListErrorListener(DriverPublishListFragment fragment, boolean refresh)
    {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // roll back the page counter of the failed request
        fragment.page--;
        fragment.dismissLoading();
        // The refresh flag is passed on unchanged, matching the mode the request was made in.
        fragment.onLoadFailed(refresh);
        AppBaseActivity.showNetworkError(error);
    }
}
