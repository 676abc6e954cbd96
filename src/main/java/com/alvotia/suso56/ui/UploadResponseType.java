/*
 * Subclass fixing ResponseCallback's type parameter to BaseServerResponse<UploadResponse>, the
 * shape UploadPicResponseListener casts upload responses to.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.parse.ResponseCallback;

class UploadResponseType extends ResponseCallback<BaseServerResponse<UploadResponse>> {
   final TestActivity activity;

   UploadResponseType(TestActivity activity) {
      this.activity = activity;
   }
}
