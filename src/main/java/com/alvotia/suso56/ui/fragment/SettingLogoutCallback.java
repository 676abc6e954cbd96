/*
 * EMCallBack that only writes a log line on success or on error and ignores the error code and
 * message. Progress reports are dropped, and the stored fragment is never read.
 */
package com.alvotia.suso56.ui.fragment;

import com.hyphenate.EMCallBack;

import app.log.Logger;

/**
 * 登出回调监听
 */
class SettingLogoutCallback implements EMCallBack {

    final SettingFragment fragment;

    SettingLogoutCallback(SettingFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onSuccess() {
        Logger.log("logout,onSuccess()");
    }

    @Override
    public void onError(int i, String s) {
        Logger.log("logout,onError()");
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
