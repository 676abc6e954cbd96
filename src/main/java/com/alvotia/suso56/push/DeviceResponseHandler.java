/*
 * Response callback typed to BaseServerResponse<Object>, built for each device-id post in
 * PushReceiver.sendDeviceId.
 */
package com.alvotia.suso56.push;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class DeviceResponseHandler extends ResponseCallback<BaseServerResponse<Object>> {
    final PushReceiver receiver;

    DeviceResponseHandler(PushReceiver receiver) {
        this.receiver = receiver;
    }
}
