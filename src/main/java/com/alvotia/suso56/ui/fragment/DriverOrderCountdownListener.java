/*
 * Drives the order countdown on ShipperDaizhifuByDriverFragment. Each tick rewrites the
 * remainingTime text from the milliseconds left. When the timer ends, a time-out toast is shown
 * and the fragment finishes with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;

import app.common.TickCountdownTimer;

class DriverOrderCountdownListener implements TickCountdownTimer.TickListener {

    final ShipperDaizhifuByDriverFragment fragment;

    DriverOrderCountdownListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long remain) {
        // Worked example: remain = 3,725,000 ms gives day = 1, hour1 = 2 and minute = 5, shown as
        // "1:2:05". Only the last field is zero-padded, and the first modulo keeps day below 24.
        long day = remain % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long hour1 = remain % (1000 * 60 * 60) / (1000 * 60);
        long minute = remain % (1000 * 60) / 1000;
        if(minute>=10) {
            fragment.remainingTime.setText(day + ":" + hour1 + ":" + minute);
        }else{
            fragment.remainingTime.setText(day + ":" + hour1 + ":" + "0"+minute );
        }
    }

    @Override
    public void onFinish() { //倒计时结束,关闭该页面
        AppBaseActivity.showToastRes(R.string.order_time_out);
        Intent i = new Intent();
        fragment.finishWithResult(i);
    }
}
