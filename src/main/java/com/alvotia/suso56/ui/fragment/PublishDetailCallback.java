/*
 * Keeps a reference to the publish detail fragment and adds nothing to the generic response
 * callback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class PublishDetailCallback extends ResponseCallback<BaseServerResponse<Object>> {
    final ShipperPublishDetailFragment fragment;

    PublishDetailCallback(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
