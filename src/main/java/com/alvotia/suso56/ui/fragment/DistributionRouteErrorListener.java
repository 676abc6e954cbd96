/*
 * Error callback for the distribution route list request. It hides the fragment's loading
 * indicator before passing the Volley error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class DistributionRouteErrorListener implements Response.ErrorListener {
    final DistributionRouteFragment fragment;

    DistributionRouteErrorListener(DistributionRouteFragment distributionRouteFragment) {
        this.fragment = distributionRouteFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyError);
    }
}
