package com.alvotia.suso56.ui;

import android.util.Log;

import com.alvotia.suso56.model.ChatBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

/**
 * Writes one location message to the chat socket off the main thread.
 */
class SendLocationThread extends Thread {
   final SendLocationActivity activity;
   final ChatBean bean;

   SendLocationThread(SendLocationActivity var1, ChatBean var2) {
      this.activity = var1;
      this.bean = var2;
   }

   @Override
   public void run() {
      try {
         HashMap var1 = new HashMap();
         var1.put("map_j", this.activity.location.getLongitude());
         var1.put("map_w", this.activity.location.getLatitude());
         var1.put("address", this.activity.location.getAddress());
         HashMap var2 = new HashMap();
         var2.put("send_id", this.bean.getSend_id());
         var2.put("to_id", this.bean.getTo_id());
         // The location is encoded as JSON and embedded as a string inside the outer message, so
         // it is encoded twice.
         var2.put("message", (new Gson()).toJson(var1));
         var2.put("style", Integer.valueOf(1));
         var2.put("type", Integer.valueOf(1));
         String var5 = (new Gson()).toJson(var2);
         // Sent as UTF-8 with no delimiter; an IO failure is only logged and the activity is not
         // told.
         this.activity.outputStream.write(var5.getBytes("utf8"));
         this.activity.outputStream.flush();
         Log.d("客户端，发送>>******", "发送成功" + var5);
      } catch (IOException var4) {
         var4.printStackTrace();
      }
   }
}
