/*
 * Subclasses ResponseCallback with BaseServerResponse<Object> as its type argument and keeps the
 * owning DriverMyOrderFragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class MyOrderVoidResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    MyOrderVoidResponseType(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    final DriverMyOrderFragment fragment;

}
