/*
 * Response callback typed to BaseServerResponse<Object>, built for each platform registration post
 * in PushReceiver.sendDeviceIdWithPlatform.
 */
package com.alvotia.suso56.push;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class PlatformResponseHandler extends ResponseCallback<BaseServerResponse<Object>> {
    final PushReceiver receiver;

    PlatformResponseHandler(PushReceiver receiver) {
        this.receiver = receiver;
    }
}
