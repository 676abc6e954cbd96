/*
 * Timer task that posts the fragment's remaining seconds to its handler on each run and then
 * decrements it. Once the count drops below zero the task cancels itself, so a start of 3 posts 3,
 * 2, 1, 0.
 */
package com.alvotia.suso56.ui.fragment;

import android.os.Message;

import java.util.TimerTask;

class VerifyCountdownTask extends TimerTask {

	final VerifyPhoneFragment fragment;
	VerifyCountdownTask(VerifyPhoneFragment fragment){this.fragment=fragment;}
	@Override
	public void run() {
		if (fragment.remainingSeconds >= 0) {
			Message msg = fragment.handler.obtainMessage();
			msg.obj = fragment.remainingSeconds;
			msg.what = 0;
			fragment.handler.sendMessage(msg);
			fragment.remainingSeconds--;
		} else {
			cancel();
		}
	}
}
