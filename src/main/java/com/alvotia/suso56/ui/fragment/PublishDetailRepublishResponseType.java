/*
 * Subclasses ResponseCallback with BaseServerResponse<Object> as its type argument and keeps the
 * DriverMyPublishDetailFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PublishDetailRepublishResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    PublishDetailRepublishResponseType(DriverMyPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    final DriverMyPublishDetailFragment fragment;

}
