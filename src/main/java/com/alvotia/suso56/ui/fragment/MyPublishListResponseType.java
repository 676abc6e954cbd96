/*
 * Subclasses ResponseCallback with BaseServerResponse<List<DriverTrade>> as its type argument and
 * holds the owning DriverMyPublishFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;

import java.util.List;

class MyPublishListResponseType extends app.parse.ResponseCallback<BaseServerResponse<List<DriverTrade>>> {

    MyPublishListResponseType(DriverMyPublishFragment fragment) {
        this.fragment = fragment;
    }

    final DriverMyPublishFragment fragment;

}
