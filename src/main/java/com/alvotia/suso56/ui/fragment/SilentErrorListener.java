/*
 * Error listener for a DispatchFragment request that only reports the Volley error. It leaves the
 * loading indicator untouched.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SilentErrorListener implements Response.ErrorListener {
    final DispatchFragment fragment;
    SilentErrorListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
