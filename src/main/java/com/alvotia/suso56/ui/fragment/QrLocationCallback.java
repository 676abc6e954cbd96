/*
 * Typed response callback whose payload is a list of QrLocationBean, holding only a reference to
 * its QrLocationFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.QrLocationBean;

import java.util.List;

class QrLocationCallback extends app.parse.ResponseCallback<BaseServerResponse<List<QrLocationBean>>>
{

    QrLocationCallback(QrLocationFragment qrLocationFragment)
    {
        this.qrLocationFragment = qrLocationFragment;
    }

    final QrLocationFragment qrLocationFragment;
}
