/*
 * Top bar handler for DistributionCarFragment. The left button does nothing, the right one closes
 * the fragment without a result, and tapping the bar itself opens route setup.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.view.TopBar;

class DistributionCarTopBarListener implements TopBar.OnTopBarListener {
    final DistributionCarFragment fragment;
    DistributionCarTopBarListener(DistributionCarFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
        this.fragment.finishWithoutResult();
    }

    @Override
    public void onRootClick(View v) {
        Intent intent = new Intent(this.fragment.getActivity(), ConfigRouteActivity.class);
        // Route type 2 is passed to ConfigRouteActivity, and its reply returns to the fragment
        // under request code 6.
        intent.putExtra("route_type", 2);
        this.fragment.startActivityForResult(intent, 6);
    }
}
