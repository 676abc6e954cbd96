/*
 * Volley error callback for the login fragment; it hides the loading indicator first and then
 * shows the network error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class LoginErrorListener implements Response.ErrorListener {

    final MsgLoginFragment fragment;

    LoginErrorListener(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();

        AppBaseActivity.showNetworkError(error);
    }

}
