/*
 * Volley failure handler for a DispatchFragment load. It hides the loading indicator before
 * reporting the error, so the indicator also clears when the request fails.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DispatchLoadErrorListener implements Response.ErrorListener {
    final DispatchFragment fragment;
    DispatchLoadErrorListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
