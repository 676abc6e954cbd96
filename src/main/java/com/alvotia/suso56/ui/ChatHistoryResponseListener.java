/*
 * On a successful chat-history response, stores the list on the chatting activity and binds a new
 * ChatHistoryAdapter to its list view. The loading indicator is hidden on every call, and a null
 * or failed response changes nothing else, so earlier history stays shown.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ChatHistoryBean;
import com.alvotia.suso56.ui.adapter.ChatHistoryAdapter;

import app.log.Logger;

import java.util.Collections;
import java.util.List;

class ChatHistoryResponseListener implements Response.Listener {
   final ChattingActivity activity;

   ChatHistoryResponseListener(ChattingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      this.handleHistoryResponse((BaseServerResponse)response);
   }

   public void handleHistoryResponse(BaseServerResponse<List<ChatHistoryBean>> response) {
      this.activity.hideLoading();
      if(response != null && response.isSuccess()) {
         Logger.log(response.result.toString());
         this.activity.chatHistory = response.result;
         // Reversed in place, so the adapter shows the entries in the opposite order to the one
         // the server sent.
         Collections.reverse(this.activity.chatHistory);
         this.activity.chatAdapter = new ChatHistoryAdapter(this.activity, this.activity.chatHistory);
         this.activity.chatList.setAdapter(this.activity.chatAdapter);
      }

   }
}
