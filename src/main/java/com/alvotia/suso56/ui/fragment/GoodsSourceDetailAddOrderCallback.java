/*
 * Response callback typed for the add-order reply of the goods-source detail screen; it only
 * stores the fragment it was created for.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class GoodsSourceDetailAddOrderCallback extends app.parse.ResponseCallback<BaseServerResponse<AddOrderResponse>> {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailAddOrderCallback(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }
}
