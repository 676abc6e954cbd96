/*
 * Runs once after the tab strip's next layout: it unregisters itself, then marks the pager's
 * current page as selected and scrolls the strip to that tab with no offset.
 */
package com.alvotia.view;

import android.view.ViewTreeObserver;

class CurrentPageScrollListener implements
        ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip tabPage;

    CurrentPageScrollListener(PagerSlidingTabStrip item) {
        this.tabPage = item;
    }
    @Override
    public void onGlobalLayout() {
        tabPage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.tabPage.selectedPosition = this.tabPage.pager.getCurrentItem();
        this.tabPage.scrollToChild(tabPage.selectedPosition, 0);
    }
}
