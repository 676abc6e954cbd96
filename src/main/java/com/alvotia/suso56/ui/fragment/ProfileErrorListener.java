/*
 * Handles a network error while loading a profile. It closes the screen without a result, hides
 * the loading indicator and shows the error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProfileErrorListener implements Response.ErrorListener {
    final ShipperProfileFragment fragment;

    public void onErrorResponse(VolleyError error) {
        fragment.finishWithoutResult();
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    ProfileErrorListener(ShipperProfileFragment fragment) {
        this.fragment = fragment;
    }
}
