/*
 * Top-bar handler for the publish variant of the goods-source detail screen: the right button
 * calls the fragment's goBack, and left and root clicks do nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class GoodsSourceDetailPublishActionListener implements TopBar.OnTopBarListener {

    final GoodsSourceDetailPublishFragment fragment;


    GoodsSourceDetailPublishActionListener(GoodsSourceDetailPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(final View v) {

    }

    @Override
    public void onRightClick(final View v) {

        fragment.goBack();

    }

    @Override
    public void onRootClick(final View v) {

    }

}
