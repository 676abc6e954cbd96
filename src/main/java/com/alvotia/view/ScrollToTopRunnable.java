/*
 * Runnable that resets the scroll to x 0, with y at the content view's top padding.
 */
package com.alvotia.view;

class ScrollToTopRunnable implements	Runnable {
    final OverScrollView view;

    ScrollToTopRunnable(OverScrollView scrollView) {
        this.view = scrollView;
    }

    @Override
    public void run() {
        view.scrollTo(0, view.contentView.getPaddingTop());
    }
}
