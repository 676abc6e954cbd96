package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;

import com.alvotia.view.TopBar;

class ChattingTopBarListener implements TopBar.OnTopBarListener {
   final ChattingActivity activity;

   ChattingTopBarListener(ChattingActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onLeftClick(View var1) {
   }

   @Override
   public void onRightClick(View var1) {
      // The right button closes with an empty result intent, unlike other screens that finish
      // without a result.
      this.activity.finishWithResult(new Intent());
   }

   @Override
   public void onRootClick(View var1) {
   }
}
