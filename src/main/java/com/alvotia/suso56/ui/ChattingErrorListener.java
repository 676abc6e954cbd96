/*
 * Volley error callback for the chatting screen that only shows the shared network-error message;
 * unlike the history listener, it leaves the loading indicator as it is.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ChattingErrorListener implements Response.ErrorListener {
   final ChattingActivity activity;

   ChattingErrorListener(ChattingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      AppBaseActivity.showNetworkError(error);
   }
}
