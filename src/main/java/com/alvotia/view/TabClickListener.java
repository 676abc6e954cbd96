/*
 * Click handler that switches the tab strip's pager to the page index fixed when the handler was
 * built.
 */
package com.alvotia.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final int position;
    final PagerSlidingTabStrip tabPage;
 
    TabClickListener(PagerSlidingTabStrip tabs, int pos) {
        this.tabPage = tabs;
        this.position = pos;
    }
 
    @Override
    public void onClick(View v) {
        tabPage.pager.setCurrentItem(this.position);
    }
}
