package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    QrLoginCallback(QRLoginFragment qrloginfragment)
    {
        qrLoginFragment = qrloginfragment;
    }

    final QRLoginFragment qrLoginFragment;
}
