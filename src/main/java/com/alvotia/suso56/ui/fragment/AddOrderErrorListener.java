/*
 * Network-failure path of the add-order request: it hides the fragment's loading indicator first,
 * then reports the Volley error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class AddOrderErrorListener implements Response.ErrorListener {
    final DispatchInfoFragment fragment;

    AddOrderErrorListener(DispatchInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
