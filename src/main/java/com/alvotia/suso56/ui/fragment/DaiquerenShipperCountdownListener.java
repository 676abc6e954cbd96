/*
 * Tick listener for the pending-confirmation countdown. Each tick writes the remaining
 * milliseconds into fragment.countDownView as hours:minutes:seconds. When the timer finishes, it
 * shows the order-timeout string and closes the fragment with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import app.common.TickCountdownTimer;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;

/**
 * 运单倒计时回调
 */
class DaiquerenShipperCountdownListener implements TickCountdownTimer.TickListener {

	final ShipperDaiquerenFragment fragment;

	DaiquerenShipperCountdownListener(
			ShipperDaiquerenFragment shipperFragment) {
		fragment = shipperFragment;
	}

	public void onTick(long millis) {
		// The first modulo drops whole days, so 25 hours remaining shows as 1. For example,
		// 3,725,000 ms gives hours 1, minutes 2 and seconds 5.
		long hours = millis % 0x5265c00L / 0x36ee80L; // 时
		long minutes = millis % 0x36ee80L / 60000L; // 分
		long seconds = millis % 60000L / 1000L; // 秒
		// Minutes and seconds below 10 get a leading zero, but hours never do, so the example
		// above is shown as 1:02:05. The inner branches choose the seconds padding inside each
		// minutes case.
		if (minutes >= 10L) {
			fragment.countDownView.setText((new StringBuilder()).append(hours).append(":").append(minutes).append(":").append(seconds).toString());
			if (seconds >= 10L) {
				fragment.countDownView.setText((new StringBuilder()).append(hours)
						.append(":").append(minutes).append(":").append(seconds)
						.toString());
			} else {
				fragment.countDownView.setText((new StringBuilder()).append(hours)
						.append(":").append(minutes).append(":0").append(seconds)
						.toString());
			}
		} else {
			fragment.countDownView.setText((new StringBuilder()).append(hours)
					.append(":0").append(minutes).append(":").append(seconds).toString());
			if (seconds >= 10L) {
				fragment.countDownView.setText((new StringBuilder()).append(hours)
						.append(":0").append(minutes).append(":").append(seconds)
						.toString());
			} else {
				fragment.countDownView.setText((new StringBuilder()).append(hours)
						.append(":0").append(minutes).append(":0").append(seconds)
						.toString());
			}
		}
	}

	/**
	 * The timeout toast comes from a string resource, and finishing with an empty Intent returns a
	 * result to the caller.
	 */
	public void onFinish() {
		AppBaseActivity.showToastRes(R.string.order_time_out);
		fragment.finishWithResult(new Intent());
	}
}
