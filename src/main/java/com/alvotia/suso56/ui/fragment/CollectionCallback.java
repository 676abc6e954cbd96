/*
 * Response callback typed for a BaseServerResponse with an untyped result; it only keeps the
 * collection fragment and adds no overrides.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class CollectionCallback extends ResponseCallback<BaseServerResponse<Object>> {

    final MyCollectionFragment fragment;

    CollectionCallback(MyCollectionFragment fragment) {
        this.fragment = fragment;
    }

}
