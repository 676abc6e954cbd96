/*
 * Handles a failed car-list request: it steps the fragment's page counter back by one, calls
 * onLoadComplete(false), hides the loading indicator and shows the Volley error through
 * AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class CarsErrorListener implements Response.ErrorListener {

    final CollectCarsFragment fragment;

    CarsErrorListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.page--;
        fragment.onLoadComplete(false);

        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

}
