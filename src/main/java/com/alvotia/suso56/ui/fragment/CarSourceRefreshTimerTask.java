/*
 * Timer task for rotating notices. Each tick it posts a CarSourceRefreshRunnable to the activity's
 * UI thread, and it cancels itself once the fragment no longer returns an activity.
 */
package com.alvotia.suso56.ui.fragment;

import java.util.List;
import java.util.TimerTask;

class CarSourceRefreshTimerTask extends TimerTask {
	final CarSourceFragment fragment;
	final List list;

	CarSourceRefreshTimerTask(CarSourceFragment fragment, List list) {
		this.fragment = fragment;
		this.list = list;
	}

	@Override
	public void run() {
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new CarSourceRefreshRunnable(this));
		} else {
			cancel();
		}
	}
}
