/*
 * Ties a ResponseCallback for a server response carrying a Province array to one
 * EditGoodsSourceFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

class GoodsSourceProvinceCallback extends ResponseCallback<BaseServerResponse<Province[]>> {
    final EditGoodsSourceFragment fragment;

    GoodsSourceProvinceCallback(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

}
