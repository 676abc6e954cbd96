package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.model.ChatAddrBean;
import com.alvotia.view.TopBar;

class SendLocationTopBarListener implements TopBar.OnTopBarListener {
   final SendLocationActivity activity;

   SendLocationTopBarListener(SendLocationActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onLeftClick(View var1) {
   }

   @Override
   public void onRightClick(View var1) {
      this.activity.finishWithoutResult();
   }

   /**
    * Returns the current location to the caller under "addr" with result -1 (RESULT_OK), reusing
    * the launching intent.
    */
   @Override
   public void onRootClick(View var1) {
      if (this.activity.location == null) {
         return;
      }
      Intent var2 = this.activity.getIntent();
      // ChatAddrBean takes longitude before latitude.
      var2.putExtra("addr", new ChatAddrBean(this.activity.location.getLongitude(), this.activity.location.getLatitude(), this.activity.location.getAddress()));
      this.activity.setResult(-1, var2);
      this.activity.finish();
   }
}
