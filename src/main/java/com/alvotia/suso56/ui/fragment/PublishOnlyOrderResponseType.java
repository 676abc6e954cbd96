/*
 * Subclasses ResponseCallback with BaseServerResponse<OrderDetail> as its type argument and keeps
 * the DriverPublishDetailFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class PublishOnlyOrderResponseType extends app.parse.ResponseCallback<BaseServerResponse<OrderDetail>> {

    PublishOnlyOrderResponseType(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    final DriverPublishDetailFragment fragment;

}
