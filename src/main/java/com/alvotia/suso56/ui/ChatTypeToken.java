/*
 * Subclass fixing ResponseCallback's type parameter to BaseServerResponse<List<Object>>, the shape
 * ChatListResponseListener casts to.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

import java.util.List;

class ChatTypeToken extends ResponseCallback<BaseServerResponse<List<Object>>> {
   final ChattingActivity activity;

   ChatTypeToken(ChattingActivity activity) {
      this.activity = activity;
   }
}
