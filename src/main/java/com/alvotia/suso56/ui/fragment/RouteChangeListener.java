/*
 * Reacts to a route being deleted in the distribution route adapter by having
 * DistributionCarFragment request its car list again.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.DistributionRouteAdapter;

class RouteChangeListener implements DistributionRouteAdapter.DistributionRouteListener {
    final DistributionCarFragment fragment;
    RouteChangeListener(DistributionCarFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onRouteDeleted() {
        this.fragment.requestCarList();
    }
}
