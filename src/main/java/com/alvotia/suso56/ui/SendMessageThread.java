/*
 * Writes one chat message, off the UI thread, to the TCP output stream that ChatSocketThread
 * stored on the chatting activity. The message is a UTF-8 JSON object holding the cached user's id
 * as send_id, the activity's toUserId, the text, the given style and type 1. A successful write
 * sets sendEnabled to true, and an IOException sets it to false and shows a toast.
 */
package com.alvotia.suso56.ui;

import android.util.Log;

import app.cache.UserCache;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.User;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

class SendMessageThread extends Thread {
   final int style;
   final ChattingActivity activity;
   final String message;

   SendMessageThread(ChattingActivity activity, int style, String message) {
      this.activity = activity;
      this.style = style;
      this.message = message;
   }

   @Override
   public void run() {
      try {
         this.activity.messageStyle = this.style;
         HashMap chatMessage = new HashMap();
         User user = UserCache.loadItems().getUser();
         chatMessage.put("send_id", user.getUser_id());
         chatMessage.put("to_id", this.activity.toUserId);
         chatMessage.put("message", this.message);
         chatMessage.put("style", this.style);
         chatMessage.put("type", 1);
         String json = (new Gson()).toJson(chatMessage);
         // If the socket thread has not yet opened the stream, the message is dropped without
         // notice and sendEnabled keeps its value.
         if(this.activity.outputStream != null) {
            this.activity.outputStream.write(json.getBytes("utf8"));
            this.activity.outputStream.flush();
            Log.d("客户端，发送>>******", "发送成功" + json);
            this.activity.sendEnabled = true;
         }
      } catch (IOException e) {
         e.printStackTrace();
         AppBaseActivity.showToast("消息发送失败");
         this.activity.sendEnabled = false;
      }

   }
}
