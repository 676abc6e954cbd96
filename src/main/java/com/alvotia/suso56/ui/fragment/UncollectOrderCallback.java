/*
 * Response callback typed to a server response with an Object payload; it only stores the
 * order-list fragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

/** 取消收藏订单 回调 */
class UncollectOrderCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final DriverMyOrderFragment fragment;

    UncollectOrderCallback(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

}
