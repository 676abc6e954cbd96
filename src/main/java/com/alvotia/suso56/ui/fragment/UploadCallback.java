/*
 * Response callback typed to a server response carrying an UploadResponse; it only stores the
 * identity fragment and overrides nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.parse.ResponseCallback;

class UploadCallback extends ResponseCallback<BaseServerResponse<UploadResponse>> {
    final  DriverIdentityFragment fragment;

    UploadCallback(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
