/*
 * Top bar listener for the distribution route fragment. Only the right button acts, closing the
 * screen through finishWithoutResult; left and root clicks are ignored.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.view.TopBar;

class DistributionRouteTopBarListener implements TopBar.OnTopBarListener {
    final DistributionRouteFragment fragment;

    DistributionRouteTopBarListener(DistributionRouteFragment distributionRouteFragment) {
        this.fragment = distributionRouteFragment;
    }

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
}
