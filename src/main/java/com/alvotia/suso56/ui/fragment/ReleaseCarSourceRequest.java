/*
 * ResponseCallback for a reply whose Object result the listener never reads; it holds only a
 * ReleaseCarSourceFragment reference.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class ReleaseCarSourceRequest extends ResponseCallback<BaseServerResponse<Object>> {
    final ReleaseCarSourceFragment fragment;

    ReleaseCarSourceRequest(ReleaseCarSourceFragment fragment) {
        this.fragment = fragment;
    }
}
