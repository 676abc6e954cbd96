/*
 * Shows an action sheet with the choices from the upload_pic string array, and hands the chosen
 * index to a new UploadPicChoiceListener that holds this listener.
 */
package com.alvotia.suso56.ui;

import android.view.View;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class UploadPicClickListener implements View.OnClickListener {
   final TestActivity activity;

   UploadPicClickListener(TestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      ActionSheet.show(this.activity, this.activity.getResources().getStringArray(R.array.upload_pic), new UploadPicChoiceListener(this), null);
   }
}
