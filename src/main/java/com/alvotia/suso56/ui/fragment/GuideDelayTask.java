/*
 * Runs when the splash wait ends and picks the next screen from the cached session. With a cached
 * user it logs in to chat and opens the main screen; without one it opens login. After that it
 * closes the splash.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.LoginActivity;
import com.alvotia.suso56.ui.MainActivity;

import app.session.SessionManager;

/**
 * 启动页停留结束：已缓存登录用户的登录聊天服务器并进入主界面，否则进入登录界面。
 */
class GuideDelayTask implements Runnable {

    final GuideFragment fragment;

    GuideDelayTask(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 启动页已被关闭时不再跳转
        if (fragment.getActivity() == null) {
            return;
        }
        // A null user here means no login is cached, which leads to the login screen.
        User user = SessionManager.getInstance().getUser();
        Intent intent;
        if (user != null) {
            // The chat account is the numeric user id turned into text, and it is logged in before
            // the main screen is started.
            fragment.loginIm(String.valueOf(user.getUser_id()), "YOUR_CHAT_PASSWORD");
            intent = new Intent(fragment.getActivity(), MainActivity.class);
        } else {
            intent = new Intent(fragment.getActivity(), LoginActivity.class);
        }
        fragment.startActivity(intent);
        // Called after startActivity, so the next screen is already launched when the splash
        // closes.
        fragment.finishWithoutResult();
    }
}
