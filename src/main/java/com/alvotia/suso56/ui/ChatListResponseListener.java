package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

import java.util.List;

class ChatListResponseListener implements Response.Listener {
   final ChattingActivity activity;

   ChatListResponseListener(ChattingActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onResponse(Object var1) {
      this.handleChatResponse((BaseServerResponse)var1);
   }

   public void handleChatResponse(BaseServerResponse<List<Object>> var1) {
      // Hides the loading indicator for any reply, including null or failed ones.
      this.activity.hideLoading();
      if(var1 != null && var1.isSuccess()) {
      }

   }
}
