/*
 * Volley error handler for QRLoginFragment that only reports the network error, leaving any
 * loading indicator as it is.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QrLoginErrorListener
    implements Response.ErrorListener
{

    QrLoginErrorListener(QRLoginFragment qrLoginFragment)
    {
        this.qrLoginFragment = qrLoginFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AppBaseActivity.showNetworkError(error);
    }

    final QRLoginFragment qrLoginFragment;
}
