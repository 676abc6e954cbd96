// Stand-in for the EaseUI kit of the Hyphenate (Easemob) chat SDK: its entry point.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static EaseUI instance;
    private Context context;

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        // Unlike the kit, this does not initialise EMClient, and the options are ignored.
        this.context = context.getApplicationContext();
        return true;
    }
}
