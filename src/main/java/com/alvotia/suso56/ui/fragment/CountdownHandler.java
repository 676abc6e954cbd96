/*
 * Receives ticks posted by CountdownTask and redraws the fragment's get-code button. While seconds
 * remain it shows the formatted count on a grey background; at zero it restores the resend text
 * and normal style.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.alvotia.suso56.R;

class CountdownHandler extends Handler {

    final MsgLoginFragment fragment;

    CountdownHandler(MsgLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // obj is turned into a String and then parsed, which accepts the Integer CountdownTask
        // posts; a non-numeric obj would throw NumberFormatException.
        int count = Integer.parseInt(String.valueOf(msg.obj));
        // Only what == 0 is handled; other messages are parsed and then ignored.
        if (msg.what == 0) {
            if (count == 0) {
                // Resetting codeState to 0 marks the countdown as finished.
                fragment.codeState = 0;
                fragment.getCodeView.setText(R.string.resent_verification_code);
                fragment.getCodeView.setBackgroundResource(R.drawable.btn_bg);
                fragment.getCodeView.setTextColor(fragment.getResources().getColor(R.color.navigation_top));
            } else {
                fragment.getCodeView.setText(String.format(fragment.getString(R.string.verify_code_msg), count));
                fragment.getCodeView.setBackgroundResource(R.drawable.btn_gray_bg);
                fragment.getCodeView.setTextColor(fragment.getResources().getColor(R.color.white));
            }
        }
    }
}
