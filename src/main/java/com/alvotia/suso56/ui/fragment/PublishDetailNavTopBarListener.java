/*
 * Handles DriverPublishDetailFragment's TopBar. Only a right click acts, closing the fragment
 * through finishWithoutResult; left and root clicks do nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class PublishDetailNavTopBarListener implements TopBar.OnTopBarListener {

    PublishDetailNavTopBarListener(DriverPublishDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
        this.fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View view) {
    }

    final DriverPublishDetailFragment fragment;

}
