package com.alvotia.suso56.ui;

import android.content.Intent;
import android.util.Log;

import app.cache.UserCache;
import app.socket.ServerConfig;
import com.alvotia.suso56.model.User;
import com.google.gson.Gson;

import de.tavendo.autobahn.WebSocketHandler;

import java.util.HashMap;

/**
 * 聊天业务(使用WebSocket协议)
 * 
 */
class ChattingSocketHandler extends WebSocketHandler {
	final ChattingActivity activity;

	ChattingSocketHandler(ChattingActivity var1) {
		this.activity = var1;
	}

	@Override
	public void onOpen() {
		Log.d("WebSocket onOpen()", "Status: Connected to " + ServerConfig.host);
		HashMap var1 = new HashMap();
		// Needs a cached user; the login frame goes out on every connect.
		User var2 = (User) UserCache.loadItems().getUser();
		var1.put("user_id", var2.getUser_id());
		var1.put("type", "login");
		var1.put("device", "1");
		String var3 = (new Gson()).toJson(var1);
		this.activity.webSocket.b(var3);
		Log.d("WebSocket onOpen()", "Status: 发送" + var3);
	}

	@Override
	public void onClose(int var1, String var2) {
		// Only logs; nothing reconnects here.
		Log.d("WebSocket", "Connection lost.");
	}

	@Override
	public void onTextMessage(String var1) {
		Log.d("WebSocket onTextMessage", "Got echo: " + var1);
		// Raw frames are rebroadcast unparsed on the same action the plain-socket thread uses.
		Intent var2 = new Intent("com.alvotia.suso56.message");
		var2.putExtra("message", var1);
		var2.setPackage(this.activity.getPackageName());
		this.activity.sendBroadcast(var2);
	}
}
