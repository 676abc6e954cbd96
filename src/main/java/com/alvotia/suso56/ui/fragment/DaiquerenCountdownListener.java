/*
 * Tick listener that writes a TickCountdownTimer's remaining time into the fragment's
 * countDownView as hour:minute:second. When the timer expires, it shows the order-timeout toast
 * and closes the fragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import app.common.TickCountdownTimer;

class DaiquerenCountdownListener implements TickCountdownTimer.TickListener {
    final DriverDaiquerenFragment fragment;

    DaiquerenCountdownListener(DriverDaiquerenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each field is the remainder below the next larger unit: 3725000 ms gives hour 1, minute
        // 2 and second 5. Whole days are dropped from the hour.
        long hour = (millisUntilFinished % 86400000) / (1000 * 60 * 60);
        long minute = (millisUntilFinished % 3600000) / (1000 * 60);
        long second = (millisUntilFinished % 60000) / 1000;

        // Minutes and seconds under 10 get a leading zero, so 3725000 ms shows 1:02:05; the hour
        // is never padded.
        if (minute >= 10) {
            fragment.countDownView.setText(hour + ":" + minute + ":" + second);
            if (second >= 10) {
                fragment.countDownView.setText(hour + ":" + minute + ":" + second);
            } else {
                fragment.countDownView.setText(hour + ":" + minute + ":" + "0" + second);
            }
        } else {
            fragment.countDownView.setText(hour + ":" + "0" + minute + ":" + second);
            if (second >= 10) {
                fragment.countDownView.setText(hour + ":" + "0" + minute + ":" + second);
            } else {
                fragment.countDownView.setText(hour + ":" + "0" + minute + ":" + "0"
                        + second);
            }
        }
    }

    @Override
    public void onFinish() {
        AppBaseActivity.showToastRes(R.string.order_time_out);
        fragment.finishWithResult(new Intent());
    }
}
