/*
 * Calls the switch's listener from handleMessage on this handler's Looper thread, after
 * SlideAnimator posts the switch's final state.
 */
package com.alvotia.widget;

import android.os.Handler;
import android.os.Message;

/* 通知监听器开关状态：1 为打开，其他为关闭 */
class SlideSwitchHandler extends Handler {
    final SlideSwitch slideSwitch;
    SlideSwitchHandler(SlideSwitch ss)  {slideSwitch = ss;}

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1)
            slideSwitch.listener.onSwitchOn();
        else
            slideSwitch.listener.onSwitchOff();
    }
	
}
