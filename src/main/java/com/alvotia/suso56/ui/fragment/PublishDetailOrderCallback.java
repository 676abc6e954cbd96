/*
 * Keeps a reference to the publish detail fragment and declares the expected reply type as a
 * server response that wraps an OrderDetail.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

import app.parse.ResponseCallback;

class PublishDetailOrderCallback extends ResponseCallback<BaseServerResponse<OrderDetail>> {
    final ShipperPublishDetailFragment fragment;

    PublishDetailOrderCallback(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
