/*
 * Error callback for the distribution fragment's province request. It hides the fragment's loading
 * indicator first, then hands the Volley error to the shared network-error display, so the
 * indicator is not left showing after a failure.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DistributionProvinceErrorListener implements Response.ErrorListener {
    final DistributionFragment fragment;

    DistributionProvinceErrorListener(DistributionFragment distributionFragment) {
        this.fragment = distributionFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
