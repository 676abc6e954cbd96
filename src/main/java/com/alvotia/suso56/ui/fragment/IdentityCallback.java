/*
 * Binds a ResponseCallback for untyped-result responses to ShipperIdentityFragment; it overrides
 * nothing of app.parse.ResponseCallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class IdentityCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final ShipperIdentityFragment fragment;

    IdentityCallback(ShipperIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
