package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class QrLocationErrorListener
    implements Response.ErrorListener
{

    QrLocationErrorListener(QrLocationFragment qrlocationfragment)
    {
        qrLocationFragment = qrlocationfragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror)
    {
        qrLocationFragment.hideLoading();
        AppBaseActivity.showNetworkError(volleyerror);
    }

    final QrLocationFragment qrLocationFragment;
}
