/*
 * Handles a failed change-password request by hiding the fragment's loading indicator and showing
 * the shared network-error message. The cached user is left untouched.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ChangePwdErrorListener implements Response.ErrorListener {

    final ChangePwdFragment fragment;

    ChangePwdErrorListener(ChangePwdFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error){
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
