/*
 * Volley success callback for the chat-list request: it casts the raw response to
 * BaseServerResponse and hides the activity's loading indicator on every call, and a successful
 * response leads to no further work here.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

import java.util.List;

class ChatListResponseListener implements Response.Listener {
   final ChattingActivity activity;

   ChatListResponseListener(ChattingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      this.handleChatResponse((BaseServerResponse)response);
   }

   public void handleChatResponse(BaseServerResponse<List<Object>> response) {
      this.activity.hideLoading();
      if(response != null && response.isSuccess()) {
      }

   }
}
