/*
 * Click handler that hides the goods-source notice banner by setting noticeLayout to GONE, which
 * also frees the space it took.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

class GoodsSourceHideBannerListener implements View.OnClickListener {

    final GoodsSourceFragment fragment;


    GoodsSourceHideBannerListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.noticeLayout.setVisibility(View.GONE);

    }
}
