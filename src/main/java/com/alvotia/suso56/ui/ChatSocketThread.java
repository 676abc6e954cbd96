/*
 * Opens the chat TCP socket on a background thread and stores the socket and its output stream on
 * the chatting activity, where the send threads reuse them. It logs in by writing a UTF-8 JSON
 * object holding the cached user's id, then loops reading incoming messages. Each message is
 * rebroadcast under the action com.alvotia.suso56.message. Any exception ends the loop, clears
 * sendEnabled and finishes the activity.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.util.Log;

import app.cache.UserCache;
import app.socket.ServerConfig;
import com.alvotia.suso56.model.User;
import com.google.gson.Gson;

import app.log.Logger;

import java.net.Socket;
import java.util.HashMap;

/**
 * 聊天业务(发送和接收消息的Socket通信)
 * 
 */
class ChatSocketThread extends Thread {
	final ChattingActivity activity;

	ChatSocketThread(ChattingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			this.activity.socket = new Socket(ServerConfig.host, ServerConfig.port);
			// Blocking reads on this socket give up after 50 seconds with a
			// SocketTimeoutException.
			this.activity.socket.setSoTimeout(50000);
			this.activity.socket.setKeepAlive(true);
			boolean connected = this.activity.socket.isConnected()
					&& !this.activity.socket.isClosed();

			Log.d("连接状态",
					this.activity.socket
							+ "--是否连接："
							+ connected
							+ "--远程ip="
							+ this.activity.socket.getInetAddress()
							+ "--远程端口＝" + this.activity.socket.getPort());
			HashMap params = new HashMap();
			User user = UserCache.loadItems().getUser();
			params.put("user_id", user.getUser_id());
			this.activity.outputStream = this.activity.socket
					.getOutputStream();
			String json = (new Gson()).toJson(params);
			this.activity.outputStream.write(json.getBytes("utf8"));
			this.activity.outputStream.flush();
			Log.d("客户端，发送>>******", json);

			while (true) {
				String message = new String(
						ChattingActivity.readStream(this.activity.socket
								.getInputStream()));
				System.out.println("收到主机消息：" + message);
				Log.d("客户端，接收>>******", message);
				Intent intent = new Intent("com.alvotia.suso56.message");
				intent.putExtra("message", message);
				// setPackage limits the broadcast to this app, so only its own receivers get chat
				// messages.
				intent.setPackage(this.activity.getPackageName());
				this.activity.sendBroadcast(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.sendEnabled = false;
			Logger.log("聊天服务连接失败{" + e.getMessage() + "}");
			this.activity.finish();
		}
	}
}
