/*
 * Runnable that animates scrolling: each run advances the scroller, moves to its current y and
 * reposts itself until the scroller finishes.
 */
package com.alvotia.view;

class ScrollerRunnable implements	Runnable {
    final OverScrollView view;

    ScrollerRunnable(OverScrollView scrollView) {
        this.view = scrollView;
    }

    @Override
    public void run() {
        view.scroller.computeScrollOffset();
        view.scrollTo(0, this.view.scroller.getCurrY());
        if (!view.scroller.isFinished()) {
            view.post(this);
        }
    }
}
