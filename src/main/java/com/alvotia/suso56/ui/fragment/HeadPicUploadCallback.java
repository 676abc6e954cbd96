/*
 * Binds a ResponseCallback typed for upload responses to ShipperIdentityFragment; it overrides
 * nothing, so all its behaviour comes from app.parse.ResponseCallback.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class HeadPicUploadCallback extends app.parse.ResponseCallback<BaseServerResponse<UploadResponse>> {

    final ShipperIdentityFragment fragment;

    HeadPicUploadCallback(ShipperIdentityFragment fragment) {
        this.fragment = fragment;
    }
}
