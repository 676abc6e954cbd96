/*
 * Volley error callback for the header upload in ShipperSubmitInfoFragment: it hides loading, then
 * passes the error to the shared network-error display.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SubmitInfoUploadErrorListener implements Response.ErrorListener {

    final ShipperSubmitInfoFragment fragment;

    SubmitInfoUploadErrorListener(ShipperSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
