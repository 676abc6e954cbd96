/*
 * Handles a failed message-list request in SystemMessageFragment. It hides the loading indicator,
 * shows the network error, and then reports an unsuccessful load through onLoadComplete(false).
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class SystemMessageListErrorListener implements Response.ErrorListener {

    final SystemMessageFragment fragment;

    SystemMessageListErrorListener(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
        fragment.onLoadComplete(false);
    }
}
