package com.alvotia.suso56.ui;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

class UploadPicResponseListener implements Response.Listener {
   final TestActivity activity;
   final Bitmap bitmap;

   UploadPicResponseListener(TestActivity var1, Bitmap var2) {
      this.activity = var1;
      this.bitmap = var2;
   }

   @Override
   public void onResponse(Object var1) {
      // Raw listener; the parsed reply arrives untyped and is cast here.
      this.handleUploadResponse((BaseServerResponse)var1);
   }

   public void handleUploadResponse(BaseServerResponse<UploadResponse> var1) {
      this.activity.hideLoading();
      if(var1 != null && var1.isSuccess()) {
         TestActivity var2 = this.activity;
         UploadResponse var3 = (UploadResponse)var1.result;
         // Keeps the server path for preview, but displays the local bitmap instead of fetching
         // the upload.
         var2.picPath = var3.getPic();
         this.activity.testImageView.setImageBitmap(this.bitmap);
      } else {
         String var4;
         // A null reply gets a fixed message; otherwise the server's reason is shown.
         if(var1 != null) {
            var4 = var1.reason;
         } else {
            var4 = "上传失败";
         }

         AppBaseActivity.showToast(var4);
      }
   }
}
