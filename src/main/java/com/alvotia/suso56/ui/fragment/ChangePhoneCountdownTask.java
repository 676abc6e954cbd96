/*
 * Timer task that posts the fragment's countdownLeft to its handler on each run and then
 * decrements it. It cancels itself once the value drops below zero.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class ChangePhoneCountdownTask extends TimerTask {
    final ChangePhoneFragment fragment;

    ChangePhoneCountdownTask(ChangePhoneFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void run(){
        // Zero is included so the handler receives the final 0 tick that restores the button. For
        // example, a start of 3 posts 3, 2, 1 and 0, and the next run cancels.
        if (fragment.countdownLeft >=0){
            Message message=fragment.handler.obtainMessage();
            message.obj = fragment.countdownLeft;
            message.what=0;
            fragment.handler.sendMessage(message);
            fragment.countdownLeft--;
        }else {
            this.cancel();
        }
    }
}
