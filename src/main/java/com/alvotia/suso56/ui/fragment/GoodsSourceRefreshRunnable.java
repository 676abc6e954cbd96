/*
 * Runs on the UI thread for each notice-timer tick: it shows the next notice while pendingItems is
 * non-empty, and cancels the timer task once the list is empty.
 */
package com.alvotia.suso56.ui.fragment;

class GoodsSourceRefreshRunnable implements Runnable {

    final GoodsSourceRefreshTask task;


    GoodsSourceRefreshRunnable(GoodsSourceRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        if (task.pendingItems.size() > 0) {
            task.fragment.showNextNotice();
        } else {
            task.cancel();
        }
    }
}
