/*
 * Response callback typed for the follow reply, whose result type is plain Object; it only keeps
 * the detail fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class GoodsSourceDetailFollowCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailFollowCallback(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }
}
