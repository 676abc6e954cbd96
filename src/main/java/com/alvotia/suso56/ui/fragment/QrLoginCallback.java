/*
 * Typed response callback with an Object payload, holding only its QRLoginFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    QrLoginCallback(QRLoginFragment qrLoginFragment)
    {
        this.qrLoginFragment = qrLoginFragment;
    }

    final QRLoginFragment qrLoginFragment;
}
