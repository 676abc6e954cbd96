/*
 * A ResponseCallback typed to a server response carrying an UploadResponse, which only keeps the
 * DriverSubmitInfoFragment given to it.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.parse.ResponseCallback;

class SubmitInfoUploadCallback extends ResponseCallback<BaseServerResponse<UploadResponse>> {


    final DriverSubmitInfoFragment fragment;

    SubmitInfoUploadCallback(DriverSubmitInfoFragment fragment) {
        this.fragment = fragment;
    }

}
