package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginCheckListener
    implements Response.Listener
{

    QrLoginCheckListener(QRLoginFragment qrloginfragment)
    {
        qrLoginFragment = qrloginfragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQrCheckResponse((BaseServerResponse)obj);
    }

    public void handleQrCheckResponse(BaseServerResponse<Object> baseserverresponse)
    {
        if(baseserverresponse != null && baseserverresponse.isSuccess()) {}
    }

    final QRLoginFragment qrLoginFragment;
}
