/*
 * Volley error callback for the chat-history request: it hides the activity's loading indicator
 * first, then shows the shared network-error message.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ChatHistoryErrorListener implements Response.ErrorListener {
   final ChattingActivity activity;

   ChatHistoryErrorListener(ChattingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.hideLoading();
      AppBaseActivity.showNetworkError(error);
   }
}
