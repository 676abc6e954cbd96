/*
 * Subclasses ResponseCallback with BaseServerResponse<Object> as its type argument and keeps the
 * DriverMyPublishFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class MyPublishVoidResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    MyPublishVoidResponseType(DriverMyPublishFragment fragment) {
        this.fragment = fragment;
    }

    final DriverMyPublishFragment fragment;

}
