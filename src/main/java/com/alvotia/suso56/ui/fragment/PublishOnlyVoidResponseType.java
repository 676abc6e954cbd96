/*
 * Subclasses ResponseCallback with BaseServerResponse<Object> as its type argument and stores the
 * DriverPublishDetailFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class PublishOnlyVoidResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    PublishOnlyVoidResponseType(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    final DriverPublishDetailFragment fragment;

}
