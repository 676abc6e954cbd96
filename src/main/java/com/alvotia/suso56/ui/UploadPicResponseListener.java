/*
 * Completes a picture upload on the test screen. The loading indicator is always hidden. A
 * successful response stores the server's picture path in picPath for later preview and shows the
 * locally held bitmap. A failure shows the server's reason in a toast, or a fixed upload-failed
 * text when the response is null.
 */
package com.alvotia.suso56.ui;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class UploadPicResponseListener implements Response.Listener {
   final TestActivity activity;
   final Bitmap bitmap;

   UploadPicResponseListener(TestActivity activity, Bitmap bitmap) {
      this.activity = activity;
      this.bitmap = bitmap;
   }

   @Override
   public void onResponse(Object response) {
      this.handleUploadResponse((BaseServerResponse)response);
   }

   public void handleUploadResponse(BaseServerResponse<UploadResponse> response) {
      this.activity.hideLoading();
      if(response != null && response.isSuccess()) {
         this.activity.picPath = response.result.getPic();
         this.activity.testImageView.setImageBitmap(this.bitmap);
      } else {
         String message;
         if(response != null) {
            message = response.reason;
         } else {
            message = "上传失败";
         }

         AppBaseActivity.showToast(message);
      }
   }
}
