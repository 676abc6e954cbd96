/*
 * When run, posts an empty message whose what code is 4 to the call activity's handler.
 */
package com.alvotia.suso56.ui;

class EMCallRunnable implements Runnable {
   final EMCallActivity activity;

   EMCallRunnable(EMCallActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      this.activity.handler.sendEmptyMessage(4);
   }
}
