/*
 * Volley error callback for a ShipperSubmitInfoFragment request: it hides the loading indicator,
 * then hands the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SubmitInfoRequestErrorListener implements Response.ErrorListener {
    final ShipperSubmitInfoFragment fragment;

    SubmitInfoRequestErrorListener(ShipperSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
