/*
 * Timer task that drives the notice banner. Each run posts a GoodsSourceRefreshRunnable to the UI
 * thread, which shows the next notice or cancels the task.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;

import java.util.List;
import java.util.TimerTask;

class GoodsSourceRefreshTask extends TimerTask {

    final GoodsSourceFragment fragment;
    final List pendingItems;


    GoodsSourceRefreshTask(GoodsSourceFragment fragment, List pendingItems) {
        this.fragment = fragment;

        this.pendingItems = pendingItems;
    }

    @Override
    public void run() {

        Activity act = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and in that case the task
        // cancels itself instead of posting work.
        if (act != null) {

            act.runOnUiThread(new GoodsSourceRefreshRunnable(this));

        } else {
            cancel();
        }
    }
}
