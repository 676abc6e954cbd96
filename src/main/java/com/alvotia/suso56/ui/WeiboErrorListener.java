/*
 * Volley error callback for the share screen that only shows the shared network-error message,
 * leaving the activity open.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WeiboErrorListener implements Response.ErrorListener {
   final WBShareActivity activity;

   WeiboErrorListener(WBShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      AppBaseActivity.showNetworkError(error);
   }
}
