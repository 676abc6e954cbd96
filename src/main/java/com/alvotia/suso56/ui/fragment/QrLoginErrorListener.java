package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QrLoginErrorListener
    implements Response.ErrorListener
{

    QrLoginErrorListener(QRLoginFragment qrloginfragment)
    {
        qrLoginFragment = qrloginfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final QRLoginFragment qrLoginFragment;
}
