package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

class ImagePreviewClickListener implements View.OnClickListener {
   final TestActivity activity;

   ImagePreviewClickListener(TestActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onClick(View var1) {
      // Wraps picPath, set after a successful upload, in a one-element list because "img_list"
      // carries a list.
      ArrayList var2 = new ArrayList();
      var2.add(this.activity.picPath);
      Intent var3 = new Intent(this.activity, ViewImageActivity.class);
      var3.putExtra("img_list", var2);
      this.activity.startActivity(var3);
   }
}
