/*
 * Volley error callback for the Weibo login request: it shows the shared network-error message and
 * neither closes the share screen nor hides a loading indicator.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WeiboLoginErrorListener implements Response.ErrorListener {
   final WBShareActivity activity;

   WeiboLoginErrorListener(WBShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      AppBaseActivity.showNetworkError(error);
   }
}
