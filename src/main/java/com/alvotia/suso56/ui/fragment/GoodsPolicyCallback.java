/*
 * Ties a ResponseCallback for a server response carrying a list of GoodsPolicyBean to one
 * GoodsPolicyFragment, which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsPolicyBean;

import java.util.List;

class GoodsPolicyCallback extends ResponseCallback<BaseServerResponse<List<GoodsPolicyBean>>> {
    final GoodsPolicyFragment fragment;

    GoodsPolicyCallback(GoodsPolicyFragment fragment) {
        this.fragment = fragment;
    }

}
