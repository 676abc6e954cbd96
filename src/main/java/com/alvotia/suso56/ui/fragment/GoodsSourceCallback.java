/*
 * Response callback typed for the goods-source list reply; it declares nothing beyond the fragment
 * reference it is built with.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsSourceResponse;

class GoodsSourceCallback extends app.parse.ResponseCallback<BaseServerResponse<GoodsSourceResponse>> {

    final GoodsSourceFragment fragment;


    GoodsSourceCallback(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }
}
