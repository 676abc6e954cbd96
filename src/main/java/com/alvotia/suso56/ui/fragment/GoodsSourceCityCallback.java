/*
 * Typed callback for the province list request of the goods source list; it fixes the response
 * type to an array of Province and keeps the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

/**
 * Carries the goods list fragment for the province list response. It declares nothing else.
 */
class GoodsSourceCityCallback extends app.parse.ResponseCallback<BaseServerResponse<Province[]>> {

    final GoodsSourceFragment fragment;


    GoodsSourceCityCallback(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }
}
