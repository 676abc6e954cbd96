/*
 * Handles a failed network request from the account security screen: the fragment's hideLoading
 * runs first, then AppBaseActivity.showNetworkError shows the VolleyError to the user.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class AccountSecurityErrorListener implements Response.ErrorListener {

    AccountSecurityErrorListener(AccountSecurityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final AccountSecurityFragment fragment;

}
