/*
 * Failure handler for a DispatchInfoFragment request. It hides the loading indicator first, then
 * reports the Volley error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProvinceErrorListener2  implements Response.ErrorListener {
    final DispatchInfoFragment fragment;
    ProvinceErrorListener2(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }
}
