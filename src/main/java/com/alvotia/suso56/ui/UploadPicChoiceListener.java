/*
 * Acts on the ActionSheet choice for TestActivity, reached through the click listener's activity
 * field, by starting either the camera or the gallery for a result.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvotia.widget.ActionSheet;

import app.common.ApiUrls;

import java.io.File;

/**
 * 拍照 (index 0) saves the photo at RECEIPT_IMAGE_PATH under request code 1; 从相册选择 (index 1)
 * picks from the gallery under request code 2. TestActivity.onActivityResult reads both.
 */
class UploadPicChoiceListener implements ActionSheet.ChoiceListener {
   final UploadPicClickListener clickListener;

   UploadPicChoiceListener(UploadPicClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void onChoice(int index) {
      TestActivity activity = this.clickListener.activity;
      // Any index other than 0 or 1 starts nothing.
      if(index == 0) {
         File file = new File(ApiUrls.RECEIPT_IMAGE_PATH);
         // Creates the folder of RECEIPT_IMAGE_PATH before the camera writes there; mkdirs returns
         // false without error when the folder already exists.
         file.getParentFile().mkdirs();
         Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
         // With EXTRA_OUTPUT set, the full photo is written to that file rather than returned in
         // the result intent's data.
         intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
         activity.startActivityForResult(intent, 1);
      } else if(index == 1) {
         Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
         intent.setType("image/*");
         activity.startActivityForResult(intent, 2);
      }
   }
}
