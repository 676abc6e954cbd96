/*
 * Handles a failed province request: it hides the loading indicator and shows the Volley error
 * through AppBaseActivity, and neither builds a region picker nor calls initTabs.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProvinceErrorListener implements Response.ErrorListener {

    final CollectCarsFragment fragment;

    ProvinceErrorListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
