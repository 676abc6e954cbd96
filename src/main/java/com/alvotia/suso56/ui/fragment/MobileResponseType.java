/*
 * Fixes BaseServerResponse<Object> as the concrete generic type of an app.parse.ResponseCallback
 * subclass for the new-mobile fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class MobileResponseType extends app.parse.ResponseCallback<BaseServerResponse<Object>> {
    private final NewMobileFragment fragment;

    MobileResponseType(NewMobileFragment fragment) {
	this.fragment = fragment;
    }
}
