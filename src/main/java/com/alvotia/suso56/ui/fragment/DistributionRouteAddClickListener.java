/*
 * Handles the add button on the distribution route list. With fewer than five routes it opens the
 * route configuration screen for a result; otherwise it only shows a toast about the five-route
 * limit.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.ConfigRouteActivity;

class DistributionRouteAddClickListener implements View.OnClickListener {
    final DistributionRouteFragment fragment;

    DistributionRouteAddClickListener(DistributionRouteFragment distributionRouteFragment) {
        this.fragment = distributionRouteFragment;
    }

    @Override
    public void onClick(View view) {
        // A null adapter counts as zero routes. With four routes the screen opens; with five the
        // toast appears and nothing is started.
        if (fragment.routeAdapter == null || fragment.routeAdapter.getCount() < 5) {
            Intent intent = new Intent(fragment.getActivity(), ConfigRouteActivity.class);
            intent.putExtra("route_type", 2);
            fragment.startActivityForResult(intent, 6);
            return;
        }
        AppBaseActivity.showToast("最多可添加5条路线");
    }
}
