/*
 * Receives countdown ticks for a ForgetPwdFragment and updates getCodeView. Each what-0 message
 * carries the remaining count, shown through the verify_code_msg format, and a count of 0 resets
 * countdownState to 0 and restores the resend label.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.alvotia.suso56.R;

class VerifyCodeCountdownHandler extends Handler {
    final ForgetPwdFragment fragment;

    VerifyCodeCountdownHandler(ForgetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is parsed from its string form before the what check, so every message sent here
        // must carry an integer value or parseInt throws.
        int count = Integer.parseInt(String.valueOf(msg.obj));
        if (msg.what == 0) {
            if (count == 0) {//倒计时结束
                fragment.countdownState = 0;
                fragment.getCodeView.setText(R.string.resent_verification_code);
            } else
                fragment.getCodeView.setText(String.format(fragment.getString(R.string.verify_code_msg), count));
        }
    }
}
