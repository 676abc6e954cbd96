/*
 * Volley error callback that only shows the network error and leaves the loading indicator as it
 * is.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class LoginSilentErrorListener implements Response.ErrorListener {

    final MsgLoginFragment fragment;

    LoginSilentErrorListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }

}
