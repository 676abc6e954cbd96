/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<AddOrderResponse> and
 * holds the SubmitGoodsInfoFragment given to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.AddOrderResponse;
import com.alvotia.suso56.model.BaseServerResponse;

class SubmitAddOrderResponseType extends ResponseCallback<BaseServerResponse<AddOrderResponse>> {

    final SubmitGoodsInfoFragment fragment;

    SubmitAddOrderResponseType(SubmitGoodsInfoFragment fragment) {
        this.fragment = fragment;
    }
}
