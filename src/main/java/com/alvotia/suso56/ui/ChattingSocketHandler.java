/*
 * WebSocket callbacks for the chat. When the connection opens, it logs in by sending a JSON text
 * message with the cached user's id, type login and device 1. Each incoming text message is
 * rebroadcast within the app's own package under the com.alvotia.suso56.message action, the same
 * action the TCP socket thread uses, so one receiver serves both transports. A closed connection
 * is only logged, and nothing here reconnects.
 */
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

	ChattingSocketHandler(ChattingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		Log.d("WebSocket onOpen()", "Status: Connected to " + ServerConfig.host);
		HashMap params = new HashMap();
		User user = UserCache.loadItems().getUser();
		params.put("user_id", user.getUser_id());
		params.put("type", "login");
		params.put("device", "1");
		String json = (new Gson()).toJson(params);
		this.activity.webSocket.sendTextMessage(json);
		Log.d("WebSocket onOpen()", "Status: 发送" + json);
	}

	@Override
	public void onClose(int code, String reason) {
		Log.d("WebSocket", "Connection lost.");
	}

	@Override
	public void onTextMessage(String message) {
		Log.d("WebSocket onTextMessage", "Got echo: " + message);
		Intent intent = new Intent("com.alvotia.suso56.message");
		intent.putExtra("message", message);
		intent.setPackage(this.activity.getPackageName());
		this.activity.sendBroadcast(intent);
	}
}
