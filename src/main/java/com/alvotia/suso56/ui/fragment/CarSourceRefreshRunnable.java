/*
 * Runs on the UI thread for each timer tick. It shows the fragment's next notice while the task's
 * list has entries, and cancels the task once the list is empty.
 */
package com.alvotia.suso56.ui.fragment;

class CarSourceRefreshRunnable implements Runnable {
	final CarSourceRefreshTimerTask task;

	CarSourceRefreshRunnable(CarSourceRefreshTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		if (task.list.size() > 0) {
			task.fragment.showNextNotice();
		} else {
			task.cancel();
		}
	}
}
