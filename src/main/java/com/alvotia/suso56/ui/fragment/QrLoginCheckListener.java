/*
 * Accepts a reply for QRLoginFragment and takes no action on either outcome: no toast is shown and
 * no fragment state changes.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class QrLoginCheckListener
    implements Response.Listener
{

    QrLoginCheckListener(QRLoginFragment qrLoginFragment)
    {
        this.qrLoginFragment = qrLoginFragment;
    }

    @Override
    public void onResponse(Object obj)
    {
        handleQrCheckResponse((BaseServerResponse)obj);
    }

    public void handleQrCheckResponse(BaseServerResponse<Object> response)
    {
        // The success test has no body, so even a successful reply leaves the fragment untouched.
        if(response != null && response.isSuccess()) {}
    }

    final QRLoginFragment qrLoginFragment;
}
