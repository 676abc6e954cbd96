/*
 * Keeps a reference to the publish list fragment it was created for and adds nothing to the
 * generic response callback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class MyPublishCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperMyPublishFragment fragment;

    MyPublishCallback(ShipperMyPublishFragment fragment) {
        this.fragment = fragment;
    }
}
