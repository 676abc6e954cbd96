/*
 * Timer task that counts RegisterFragment.countdownSeconds down once per run. It posts each value,
 * including 0, to the fragment's handler so the update moves off the timer thread, and it cancels
 * itself once the value drops below zero.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask
{

    RegisterCountdownTask(RegisterFragment registerFragment)
    {
        this.registerFragment = registerFragment;
    }

    @Override
    public void run()
    {
        if(registerFragment.countdownSeconds >= 0)
        {
            Message message = registerFragment.handler.obtainMessage();
            message.obj = Integer.valueOf(registerFragment.countdownSeconds);
            message.what = 0;
            registerFragment.handler.sendMessage(message);
            // The field is decremented after sending, so starting at 60 the handler sees 60 down
            // to 0, and the following run cancels.
            registerFragment.countdownSeconds--;
        } else
        {
            cancel();
        }
    }

    final RegisterFragment registerFragment;
}
