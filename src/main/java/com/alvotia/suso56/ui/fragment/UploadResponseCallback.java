/*
 * A ResponseCallback for a server response carrying an UploadResponse, which holds only the
 * DriverSubmitInfomationFragment passed to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.parse.ResponseCallback;

class UploadResponseCallback extends ResponseCallback<BaseServerResponse<UploadResponse>> {


    final DriverSubmitInfomationFragment fragment;

    UploadResponseCallback(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

}
