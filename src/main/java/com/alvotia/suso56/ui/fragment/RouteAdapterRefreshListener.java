/*
 * Called by RouteListAdapter after a route is deleted; it reaches the fragment through the
 * RoutesResponseListener that created it and calls requestUserInfo to reload.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.RouteListAdapter;

class RouteAdapterRefreshListener implements RouteListAdapter.OnRouteDeletedListener {

    final RoutesResponseListener callback;

    RouteAdapterRefreshListener(RoutesResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onRouteDeleted() {
        callback.fragment.requestUserInfo();
    }

}
