package com.alvotia.suso56.ui;

import android.view.View;

import com.alvotia.view.TopBar;

class CaptureTopBarListener implements TopBar.OnTopBarListener {
   final CaptureActivity activity;

   CaptureTopBarListener(CaptureActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onLeftClick(View var1) {
   }

   /**
    * Only the right button acts, closing without a result; left and root taps are ignored.
    */
   @Override
   public void onRightClick(View var1) {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onRootClick(View var1) {
   }
}
