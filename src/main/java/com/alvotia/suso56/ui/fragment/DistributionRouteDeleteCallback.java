/*
 * Called by the route adapter after a route is deleted. It closes any swiped-open rows in the
 * list, then asks the fragment to request the route list again so the deletion shows.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.DistributionRouteAdapter;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

class DistributionRouteDeleteCallback implements DistributionRouteAdapter.DistributionRouteListener {
    final DistributionRouteFragment fragment;
    final SwipeListView listView;

    DistributionRouteDeleteCallback(DistributionRouteFragment distributionRouteFragment, SwipeListView swipeListView) {
        this.fragment = distributionRouteFragment;
        this.listView = swipeListView;
    }

    @Override
    public void onRouteDeleted() {
        listView.closeOpenedItems();
        fragment.requestRouteList();
    }
}
