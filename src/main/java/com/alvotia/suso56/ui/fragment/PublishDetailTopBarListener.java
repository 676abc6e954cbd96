/*
 * Top bar actions for the publish detail screen. Only the right button does anything: it closes
 * the screen without a result.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class PublishDetailTopBarListener implements TopBar.OnTopBarListener {
    final ShipperPublishDetailFragment fragment;

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view) {

    }

    PublishDetailTopBarListener(ShipperPublishDetailFragment fragment) {
        this.fragment = fragment;
    }
}
