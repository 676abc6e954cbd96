/*
 * Error listener for a DispatchFragment request. On any Volley failure it hides the fragment's
 * loading indicator and then shows the network error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DispatchFetchErrorListener implements Response.ErrorListener {
    final DispatchFragment fragment;
    DispatchFetchErrorListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
