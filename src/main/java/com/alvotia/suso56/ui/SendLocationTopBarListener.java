/*
 * Top-bar listener for the send-location screen: the right button closes it without a result, and
 * a root click returns the chosen location as a ChatAddrBean of longitude, latitude and address.
 */
package com.alvotia.suso56.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.model.ChatAddrBean;
import com.alvotia.view.TopBar;

class SendLocationTopBarListener implements TopBar.OnTopBarListener {
   final SendLocationActivity activity;

   SendLocationTopBarListener(SendLocationActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onLeftClick(View view) {
   }

   @Override
   public void onRightClick(View view) {
      this.activity.finishWithoutResult();
   }

   /**
    * Returns the current location to the caller under "addr" with RESULT_OK, reusing
    * the launching intent.
    */
   @Override
   public void onRootClick(View view) {
      // Until a location has been resolved, the root click does nothing and the screen stays open
      // rather than returning an empty address.
      if (this.activity.location == null) {
         return;
      }
      Intent intent = this.activity.getIntent();
      intent.putExtra("addr", new ChatAddrBean(this.activity.location.getLongitude(), this.activity.location.getLatitude(), this.activity.location.getAddress()));
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finish();
   }
}
