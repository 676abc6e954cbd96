/*
 * Timer tick that posts fragment.countdown to the fragment's handler and then decrements it.
 * Starting from 3, it sends 3, 2, 1 and 0, and the next run sees -1 and cancels itself.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final MsgLoginFragment fragment;

    CountdownTask(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.countdown >= 0) {
            Message msg = fragment.handler.obtainMessage();
            msg.obj = fragment.countdown;
            msg.what = 0;
            fragment.handler.sendMessage(msg);
            fragment.countdown--;
        } else {
            cancel();
        }
    }
}
