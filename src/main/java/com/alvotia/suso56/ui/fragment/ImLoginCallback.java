/*
 * Receives the result of the chat login started from the splash screen; progress updates are
 * ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 启动页自动登录聊天服务器的结果：成功后把群组和会话载入内存，失败只记日志。
 */
class ImLoginCallback implements EMCallBack {

    final GuideFragment fragment;

    ImLoginCallback(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // Groups are loaded before conversations, both from the chat client's local store into
        // memory.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        // The log line is the fixed text, then the server message, then the error code, with no
        // separator.
        Log.e("CHAT", "登录聊天服务器失败！" + message + code);
    }
}
