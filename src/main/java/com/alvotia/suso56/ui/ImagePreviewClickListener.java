/*
 * Opens ViewImageActivity on the test screen's picture, passing under img_list a one-element list
 * that holds picPath, which UploadPicResponseListener sets after a successful upload.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
   final TestActivity activity;

   ImagePreviewClickListener(TestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ArrayList images = new ArrayList();
      images.add(this.activity.picPath);
      Intent intent = new Intent(this.activity, ViewImageActivity.class);
      intent.putExtra("img_list", images);
      this.activity.startActivity(intent);
   }
}
