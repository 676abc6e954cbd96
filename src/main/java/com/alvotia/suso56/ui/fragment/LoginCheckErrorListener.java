/*
 * Volley error callback that shows the network error through AppBaseActivity; unlike the other
 * login error listeners, it does not hide the loading indicator.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class LoginCheckErrorListener implements Response.ErrorListener {

    final MsgLoginFragment fragment;

    LoginCheckErrorListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }

}
