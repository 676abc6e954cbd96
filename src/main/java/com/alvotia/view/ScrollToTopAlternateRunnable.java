/*
 * Runnable that scrolls the view back to x 0, with y equal to the content view's top padding.
 */
package com.alvotia.view;

class ScrollToTopAlternateRunnable implements	Runnable {
    final OverScrollView view;

    ScrollToTopAlternateRunnable(OverScrollView scrollView) {
        this.view = scrollView;
    }

    @Override
    public void run() {
        view.scrollTo(0, view.contentView.getPaddingTop());
    }
}
