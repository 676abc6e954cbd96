/*
 * Runs a switch's open or close animation off the main thread by stepping its position three units
 * every three milliseconds, setting alpha and asking for a redraw on each step. When the loop ends
 * it snaps position and alpha to the end value, records the new state and posts message 1 or 0 to
 * the handler, so the listener runs on the handler's thread.
 */
package com.alvotia.widget;

import android.os.Handler;

/* 子线程实现动画 */
class SlideAnimator implements Runnable {
    final SlideSwitch slideSwitch;
    final boolean open;
    final Handler handler;
    SlideAnimator(SlideSwitch ss, boolean open, Handler handler)  {
        slideSwitch = ss;
        this.open = open;
        this.handler = handler;
    }

    @Override
    public void run() {
        if(open){	//开启
            while (slideSwitch.position <= slideSwitch.maxPosition) {
                // Alpha follows position linearly: with maxPosition 60, position 30 gives 30 * 255
                // / 60 = 127.5, which the cast truncates to 127.
                slideSwitch.alpha = (int) (slideSwitch.position * 255.0F / slideSwitch.maxPosition);
                slideSwitch.invalidateView();
                // Steps of 3 can pass maxPosition, e.g. 58 then 61, so the loop exits beyond the
                // end and the lines after it clamp back.
                slideSwitch.position += 3;
                try {
                    Thread.sleep(3L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // These writes run after the loop, so the final frame always has full alpha and the
            // exact end position, whatever the last step overshot.
            slideSwitch.alpha = 255;
            slideSwitch.position = slideSwitch.maxPosition;
            slideSwitch.isOpen = true;
            /* 更新UI用Handler运行在主线程，这里必须用Handler发送消息*/
            if (slideSwitch.listener != null){
                handler.sendEmptyMessage(1);
            }

            slideSwitch.startPosition = slideSwitch.maxPosition;
        }else {	//关闭
            while (slideSwitch.position >= slideSwitch.minPosition) {
                // Closing also divides by maxPosition, so alpha fades as position falls; the loop
                // stops once position drops below minPosition, and alpha is then forced to 0.
                slideSwitch.alpha = (int) (slideSwitch.position * 255.0F / slideSwitch.maxPosition);
                slideSwitch.invalidateView();
                slideSwitch.position -= 3;
                try {
                    Thread.sleep(3L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            slideSwitch.alpha = 0;
            slideSwitch.position = slideSwitch.minPosition;
            slideSwitch.isOpen = false;
            if (slideSwitch.listener != null){
                handler.sendEmptyMessage(0);
            }

            slideSwitch.startPosition = slideSwitch.minPosition;
        }
    }
}
