package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginCallback extends bn.a_2<BaseServerResponse<Object>>
{

    QrLoginCallback(QRLoginFragment qrloginfragment)
    {
        qrLoginFragment = qrloginfragment;
    }

    final QRLoginFragment qrLoginFragment;
}
