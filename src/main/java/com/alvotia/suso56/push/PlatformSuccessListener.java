/*
 * Receives the reply to the platform registration post from PushReceiver.sendDeviceIdWithPlatform
 * and casts it to BaseServerResponse; it is the last step of the two-post chain, and nothing is
 * posted after it.
 */
package com.alvotia.suso56.push;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class PlatformSuccessListener implements Response.Listener {
    final PushReceiver receiver;

    PlatformSuccessListener(PushReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((BaseServerResponse) response);
    }

    public void handleResponse(BaseServerResponse<Object> serverResponse) {
        if (serverResponse != null && serverResponse.isSuccess()) {
        }
    }
}
