/*
 * Top-bar listener for the capture screen: only the right button acts, closing the activity
 * without a result, while left and root clicks are ignored.
 */
package com.alvotia.suso56.ui;

import android.view.View;

import com.alvotia.view.TopBar;

class CaptureTopBarListener implements TopBar.OnTopBarListener {
   final CaptureActivity activity;

   CaptureTopBarListener(CaptureActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLeftClick(View view) {
   }

   @Override
   public void onRightClick(View view) {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onRootClick(View view) {
   }
}
