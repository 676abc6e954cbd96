/*
 * Subclass fixing ResponseCallback's type parameter to BaseServerResponse<List<ChatHistoryBean>>,
 * the shape ChatHistoryResponseListener casts history responses to.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ChatHistoryBean;

import app.parse.ResponseCallback;

import java.util.List;

class ChatHistoryTypeToken extends ResponseCallback<BaseServerResponse<List<ChatHistoryBean>>> {
   final ChattingActivity activity;

   ChatHistoryTypeToken(ChattingActivity activity) {
      this.activity = activity;
   }
}
