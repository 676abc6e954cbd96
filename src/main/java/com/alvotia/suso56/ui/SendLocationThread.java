/*
 * Sends the activity's current location as a chat message over the activity's shared output
 * stream, on a background thread so the socket write stays off the UI thread. Longitude, latitude
 * and address go under map_j, map_w and address in an inner JSON string. That string is the
 * message field of an outer JSON object that also holds the bean's send_id and to_id, style 1 and
 * type 1. An IOException is only printed.
 */
package com.alvotia.suso56.ui;

import android.util.Log;

import com.alvotia.suso56.model.ChatBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;

class SendLocationThread extends Thread {
   final SendLocationActivity activity;
   final ChatBean bean;

   SendLocationThread(SendLocationActivity activity, ChatBean bean) {
      this.activity = activity;
      this.bean = bean;
   }

   @Override
   public void run() {
      try {
         HashMap locationInfo = new HashMap();
         locationInfo.put("map_j", this.activity.location.getLongitude());
         locationInfo.put("map_w", this.activity.location.getLatitude());
         locationInfo.put("address", this.activity.location.getAddress());
         HashMap chatMessage = new HashMap();
         chatMessage.put("send_id", this.bean.getSend_id());
         chatMessage.put("to_id", this.bean.getTo_id());
         chatMessage.put("message", (new Gson()).toJson(locationInfo));
         chatMessage.put("style", 1);
         chatMessage.put("type", 1);
         String json = (new Gson()).toJson(chatMessage);
         this.activity.outputStream.write(json.getBytes("utf8"));
         this.activity.outputStream.flush();
         Log.d("客户端，发送>>******", "发送成功" + json);
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}
