/*
 * On a failed DistributionCarFragment request this hides the loading indicator, then shows the
 * Volley error via AppBaseActivity.showNetworkError, so the indicator is cleared and the failure
 * is reported.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DistributionCarErrorListener implements Response.ErrorListener {
    final DistributionCarFragment fragment;

    DistributionCarErrorListener(DistributionCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
