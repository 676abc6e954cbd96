/*
 * Volley error handler for QrLocationFragment. It hides the loading indicator first, so the screen
 * is not left busy, and then reports the network error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QrLocationErrorListener
    implements Response.ErrorListener
{

    QrLocationErrorListener(QrLocationFragment qrLocationFragment)
    {
        this.qrLocationFragment = qrLocationFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        qrLocationFragment.hideLoading();
        AppBaseActivity.showNetworkError(error);
    }

    final QrLocationFragment qrLocationFragment;
}
