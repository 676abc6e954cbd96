/*
 * Whatever the share outcome, whether failure, retry or success, the share screen closes without a
 * result, and no branch retries anything itself.
 */
package com.alvotia.suso56.ui;

import app.callback.RefreshListener;

class WeiboShareCallback implements RefreshListener {
   final WBShareActivity activity;

   WeiboShareCallback(WBShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure() {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onRetry() {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onSuccess() {
      this.activity.finishWithoutResult();
   }
}
