/*
 * Keeps a reference to the publish detail fragment it was created for and adds nothing to the
 * generic response callback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class MyPublishDetailCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperMyPublishDetailFragment fragment;

    MyPublishDetailCallback(ShipperMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
