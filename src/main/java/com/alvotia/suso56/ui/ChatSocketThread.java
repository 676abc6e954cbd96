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

	ChatSocketThread(ChattingActivity var1) {
		this.activity = var1;
	}

	@Override
	public void run() {
		try {
			this.activity.socket = new Socket(ServerConfig.host, ServerConfig.port);
			// Reads block up to 50 s; a timeout throws, ending the loop and finishing the
			// activity.
			this.activity.socket.setSoTimeout(50000);
			this.activity.socket.setKeepAlive(true);
			boolean var5;
			if (this.activity.socket.isConnected()
					&& !this.activity.socket.isClosed()) {
				var5 = true;
			} else {
				var5 = false;
			}

			Log.d("连接状态",
					this.activity.socket
							+ "--是否连接："
							+ var5
							+ "--远程ip="
							+ this.activity.socket.getInetAddress()
							+ "--远程端口＝" + this.activity.socket.getPort());
			HashMap var6 = new HashMap();
			User var7 = (User) UserCache.loadItems().getUser();
			var6.put("user_id", var7.getUser_id());
			// Sends stay dropped until this stream is set.
			this.activity.outputStream = this.activity.socket
					.getOutputStream();
			// The first frame holds only user_id.
			String var8 = (new Gson()).toJson(var6);
			this.activity.outputStream.write(var8.getBytes("utf8"));
			this.activity.outputStream.flush();
			Log.d("客户端，发送>>******", var8);

			// Exits only by exception; each readStream result is rebroadcast raw.
			while (true) {
				String var2 = new String(
						ChattingActivity.readStream(this.activity.socket
								.getInputStream()));
				System.out.println("收到主机消息：" + var2);
				Log.d("客户端，接收>>******", var2);
				Intent var4 = new Intent("com.alvotia.suso56.message");
				var4.putExtra("message", var2);
				var4.setPackage(this.activity.getPackageName());
				this.activity.sendBroadcast(var4);
			}
		} catch (Exception var3) {
			var3.printStackTrace();
			// Any failure disables sending and closes the screen.
			this.activity.sendEnabled = false;
			Logger.log("聊天服务连接失败{" + var3.getMessage() + "}");
			this.activity.finish();
		}
	}
}
