/*
 * Typed parse callback that fixes the header-upload reply as a BaseServerResponse wrapping an
 * UploadResponse.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class SubmitInfoUploadResponseType extends
        app.parse.ResponseCallback<BaseServerResponse<UploadResponse>> {
    final ShipperSubmitInfoFragment fragment;

    SubmitInfoUploadResponseType(ShipperSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }
}
