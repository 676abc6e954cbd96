/*
 * Response callback typed to a server response with an Object payload; it only stores the identity
 * fragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class IdentityCallback2 extends ResponseCallback<BaseServerResponse<Object>> {

    final  DriverIdentityFragment fragment;

    IdentityCallback2(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
