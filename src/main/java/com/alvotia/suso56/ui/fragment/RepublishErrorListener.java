/*
 * Volley error listener for an EditCarSourceFragment: when a request fails it clears the
 * fragment's loading state and hands the VolleyError to AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RepublishErrorListener implements Response.ErrorListener {
    final EditCarSourceFragment fragment;

    RepublishErrorListener(EditCarSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
