/*
 * Reports a failed device-id post from PushReceiver.sendDeviceId by passing the Volley error to
 * AppBaseActivity.showNetworkError; no retry is made.
 */
package com.alvotia.suso56.push;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ClientIdErrorListener implements Response.ErrorListener {
    final PushReceiver receiver;

    ClientIdErrorListener(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppBaseActivity.showNetworkError(error);
    }
}
