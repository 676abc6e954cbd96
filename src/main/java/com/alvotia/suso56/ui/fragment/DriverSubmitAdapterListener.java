/*
 * Reacts to a route deletion in CommonRouteAdapter by asking DriverSubmitInfoFragment to request
 * the user info again; no other state is touched here.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.ui.adapter.CommonRouteAdapter;

class DriverSubmitAdapterListener
    implements CommonRouteAdapter.OnRouteDeletedListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitAdapterListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDeleted()
    {
        fragment.requestUserInfo();
    }
}
