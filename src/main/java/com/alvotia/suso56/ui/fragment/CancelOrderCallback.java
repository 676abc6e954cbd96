/*
 * Response callback typed to a server response with an Object payload; it only stores the
 * order-list fragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/** 司机取消订单 回调 */
class CancelOrderCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final DriverMyOrderFragment fragment;

    CancelOrderCallback(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }
}
