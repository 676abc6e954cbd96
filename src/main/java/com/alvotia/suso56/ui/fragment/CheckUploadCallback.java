/*
 * Typed callback that holds the upload fragment and is parameterized for replies whose result is
 * an UploadResponse with the stored picture name.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class CheckUploadCallback extends ResponseCallback<BaseServerResponse<UploadResponse>>{

    final CheckUploadFragment fragment;

    CheckUploadCallback(CheckUploadFragment fragment){
        this.fragment=fragment;
    }
}
