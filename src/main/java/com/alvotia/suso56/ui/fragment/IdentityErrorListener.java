/*
 * Network-failure path of the identity-card check, pairing with IdentityResultCallback for the
 * response path.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

/**
 * Network failure of the identity-card check: hides the loading indicator, then shows the error.
 */
class IdentityErrorListener implements Response.ErrorListener {

    /**
     * Its loading indicator is the one hidden on failure.
     */
    final IdentityQueryFragment fragment;

    IdentityErrorListener(IdentityQueryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
