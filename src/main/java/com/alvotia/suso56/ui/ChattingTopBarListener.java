/*
 * Top-bar listener for the chatting screen: the right button closes it through finishWithResult
 * with an empty Intent, so the caller gets a result that has no extras. Other clicks do nothing.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;

class ChattingTopBarListener implements TopBar.OnTopBarListener {
   final ChattingActivity activity;

   ChattingTopBarListener(ChattingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLeftClick(View view) {
   }

   @Override
   public void onRightClick(View view) {
      this.activity.finishWithResult(new Intent());
   }

   @Override
   public void onRootClick(View view) {
   }
}
