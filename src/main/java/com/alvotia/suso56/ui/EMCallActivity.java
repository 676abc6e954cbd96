/*
 * Gives call screens a background looper: onCreate starts a HandlerThread and wraps its looper in
 * handler, and onDestroy stops that thread.
 */
package com.alvotia.suso56.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.FragmentActivity;

/**
 * 通话界面的基类：通话操作通过 handler 在单独的线程中执行
 */
public class EMCallActivity extends FragmentActivity {
    private HandlerThread callThread;
    /**
     * Package-visible so subclasses in this package can post call work off the main thread; it
     * stays null until onCreate runs.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callThread = new HandlerThread("callHandlerThread");
        callThread.start();
        handler = new Handler(callThread.getLooper());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit drops any messages still queued, so work posted to handler after this point never
        // runs.
        callThread.quit();
    }
}
