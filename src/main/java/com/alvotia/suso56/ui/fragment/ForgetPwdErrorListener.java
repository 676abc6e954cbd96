/*
 * Volley error listener for a ForgetPwdFragment: on a failed request it clears the fragment's
 * loading state and passes the VolleyError to AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ForgetPwdErrorListener implements Response.ErrorListener {
    final ForgetPwdFragment fragment;

    ForgetPwdErrorListener(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
