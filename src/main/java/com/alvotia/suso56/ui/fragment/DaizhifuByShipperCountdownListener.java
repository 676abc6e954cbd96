/*
 * Tick listener that writes a TickCountdownTimer's remaining time into the fragment's
 * tvRemainingTime. On expiry, it shows the order-timeout toast and closes the fragment with an
 * empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import app.common.TickCountdownTimer;

class DaizhifuByShipperCountdownListener implements TickCountdownTimer.TickListener {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperCountdownListener(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onTick(long millisUntilFinished) {
		long hour = (millisUntilFinished % 86400000) / (1000 * 60 * 60);
		long minute = (millisUntilFinished % 3600000) / (1000 * 60);
		long second = (millisUntilFinished % 60000) / 1000;

		// Only the seconds are zero-padded, so 3725000 ms shows as 1:2:05; whole days are dropped
		// from the hour.
		if (second >= 10)
			fragment.tvRemainingTime.setText(hour + ":" + minute + ":" + second);
		else
			fragment.tvRemainingTime.setText(hour + ":" + minute + ":" + "0" + second);
	}

	@Override
	public void onFinish() {
		AppBaseActivity.showToastRes(R.string.order_time_out);
		fragment.finishWithResult(new Intent());
	}
}
