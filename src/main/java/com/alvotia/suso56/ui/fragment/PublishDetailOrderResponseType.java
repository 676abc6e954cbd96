/*
 * Subclasses ResponseCallback with BaseServerResponse<OrderDetail> as its type argument and stores
 * the DriverMyPublishDetailFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class PublishDetailOrderResponseType extends app.parse.ResponseCallback<BaseServerResponse<OrderDetail>> {

    PublishDetailOrderResponseType(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    final DriverMyPublishDetailFragment fragment;
}
