/*
 * Login callback for the Hyphenate chat client. On success it loads all groups and conversations
 * into memory and logs the result; on failure it only logs the message and code, and progress
 * reports are ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

class ChatLoginCallback implements EMCallBack {

    final MsgLoginFragment fragment;

    ChatLoginCallback(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        //加载所群组到内存
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.e("CHAT", "登录聊天服务器成功！");
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        // No retry or user-facing message happens here; the failure is visible only in the log.
        Log.e("CHAT", "登录聊天服务器失败！" + message + code);
    }

}
