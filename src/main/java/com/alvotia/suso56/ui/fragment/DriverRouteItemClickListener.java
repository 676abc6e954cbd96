/*
 * When RouteListAdapter reports a deleted route, calls fetchUserInfo on the
 * DriverRegistInfoFragment reached through the DriverRouteListListener that installed this
 * listener.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.RouteListAdapter;

class DriverRouteItemClickListener
    implements RouteListAdapter.OnRouteDeletedListener
{
    final DriverRouteListListener listener;

    DriverRouteItemClickListener(DriverRouteListListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onRouteDeleted()
    {
        listener.fragment.fetchUserInfo();
    }
}
