/*
 * Typed response callback with an Object payload, holding only a reference to its QRLoginFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginVoidCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>>
{

    QrLoginVoidCallback(QRLoginFragment qrLoginFragment)
    {
        this.qrLoginFragment = qrLoginFragment;
    }

    final QRLoginFragment qrLoginFragment;
}
