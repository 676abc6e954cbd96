/*
 * Volley error handler for the image upload. It hides the identity fragment's loading indicator,
 * so it does not stay up on failure, and shows the shared network-error message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class UploadErrorListener implements Response.ErrorListener {
    final  DriverIdentityFragment fragment;

    UploadErrorListener(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
