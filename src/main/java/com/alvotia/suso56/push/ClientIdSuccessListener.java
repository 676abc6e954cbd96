/*
 * Handles the reply to the first device-id post: on success, and only while UserCache holds a
 * user, it asks PushReceiver to post the same client id again with the platform; on failure it
 * shows a toast.
 */
package com.alvotia.suso56.push;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

import app.cache.UserCache;

class ClientIdSuccessListener implements Response.Listener {
    final PushReceiver receiver;
    final String clientId;

    ClientIdSuccessListener(PushReceiver receiver, String clientId) {
        this.receiver = receiver;
        this.clientId = clientId;
    }

    @Override
    public void onResponse(Object response) {
        // Unchecked cast: a response of any other type throws ClassCastException here.
        handleResponse((BaseServerResponse) response);
    }

    public void handleResponse(BaseServerResponse<Object> serverResponse) {
        if (serverResponse == null || !serverResponse.isSuccess()) {
            // A null response shows the fixed failure text; a failed response shows the server's
            // reason.
            AppBaseActivity.showToast(serverResponse != null ? serverResponse.reason : "请求失败");
        } else {
            if (UserCache.loadItems().getUser() != null) {
                receiver.sendDeviceIdWithPlatform(clientId);
            }
        }
    }
}
