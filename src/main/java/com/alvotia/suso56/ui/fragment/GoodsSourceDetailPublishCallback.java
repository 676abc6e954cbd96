/*
 * Response callback typed for the add-order reply of the publish detail screen; it declares
 * nothing beyond the fragment reference it is built with.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class GoodsSourceDetailPublishCallback extends app.parse.ResponseCallback<BaseServerResponse<AddOrderResponse>> {

    final GoodsSourceDetailPublishFragment fragment;


    GoodsSourceDetailPublishCallback(GoodsSourceDetailPublishFragment fragment) {
        this.fragment = fragment;
    }
}
