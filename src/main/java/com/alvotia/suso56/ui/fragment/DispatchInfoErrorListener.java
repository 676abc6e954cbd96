/*
 * Error listener for a DispatchInfoFragment request that only shows the network error. Unlike the
 * add-order error path, it leaves the loading indicator as it is.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DispatchInfoErrorListener implements Response.ErrorListener {
    final DispatchInfoFragment fragment;
    DispatchInfoErrorListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
