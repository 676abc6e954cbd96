/*
 * Timer task that feeds the countdown: each run posts the fragment's countdownRemaining to
 * countdownHandler as a what-0 message and then decrements it. Once the value drops below 0, the
 * task cancels itself.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class VerifyCodeCountdownTask extends TimerTask {
    final ForgetPwdFragment fragment;

    VerifyCodeCountdownTask(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Starting at 3, runs send 3, 2, 1 and 0 and the fifth run cancels; that last 0 lets the
        // handler reset the label.
        if (fragment.countdownRemaining >= 0) {
            Message message = fragment.countdownHandler.obtainMessage();
            // The int is boxed here, so the decrement below does not change the value already
            // sent.
            message.obj = fragment.countdownRemaining;
            message.what = 0;
            fragment.countdownHandler.sendMessage(message);
            fragment.countdownRemaining--;
        } else {
            cancel();
        }
    }
}
