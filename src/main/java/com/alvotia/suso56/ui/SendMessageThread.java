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

   SendMessageThread(ChattingActivity var1, int style, String var2) {
      this.activity = var1;
      this.style = style;
      this.message = var2;
   }

   @Override
   public void run() {
      try {
         // Style is recorded on the activity before sending, even if the write later fails.
         this.activity.messageStyle = this.style;
         HashMap var1 = new HashMap();
         User var2 = (User)UserCache.loadItems().getUser();
         var1.put("send_id", var2.getUser_id());
         var1.put("to_id", this.activity.toUserId);
         var1.put("message", this.message);
         var1.put("style", Integer.valueOf(this.style));
         var1.put("type", Integer.valueOf(1));
         String var5 = (new Gson()).toJson(var1);
         // With no stream yet the message is silently dropped and sendEnabled is left unchanged.
         if(this.activity.outputStream != null) {
            this.activity.outputStream.write(var5.getBytes("utf8"));
            this.activity.outputStream.flush();
            Log.d("客户端，发送>>******", "发送成功" + var5);
            this.activity.sendEnabled = true;
         }
      } catch (IOException var4) {
         // A write failure shows a toast and disables sending.
         var4.printStackTrace();
         AppBaseActivity.showToast("消息发送失败");
         this.activity.sendEnabled = false;
      }

   }
}
