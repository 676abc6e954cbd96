/*
 * A timer task that, on each run, sends the fragment's countdown value to its handler and then
 * decrements it. It cancels itself once the value drops below zero.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask2 extends TimerTask {

	private final NewMobileFragment fragment;

	CountdownTask2(NewMobileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Starting from 2, it sends 2, 1 and 0, then cancels on the fourth run.
		if (fragment.countdown >= 0) {
			Message msg = fragment.handler.obtainMessage();
			msg.obj = fragment.countdown;
			msg.what = 0;
			fragment.handler.sendMessage(msg);
			fragment.countdown--;
		} else {
			cancel();
		}
	}
}
