/*
 * Stores the chosen sort position in the fragment, collapses the tab view, and requests the goods
 * again with the refresh flag set.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.view.expandtableview.ViewSingle;

class GoodsSourceSortListener implements ViewSingle.SingleSelectListener {

    final GoodsSourceFragment fragment;


    GoodsSourceSortListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {

        fragment.sort = position;

        fragment.tabView.collapse();

        fragment.requestGoods(true);

    }
}
