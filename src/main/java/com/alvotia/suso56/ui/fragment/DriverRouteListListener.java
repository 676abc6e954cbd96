/*
 * Shows the driver's routes in DriverRegistInfoFragment after a route-list response. On success
 * the list becomes fragment.routes, which the confirm step checks, and is shown through a new
 * RouteListAdapter whose delete callback refetches the user info. The route-config layout is set
 * to View.GONE (8) once the adapter holds five or more routes, and to VISIBLE (0) otherwise. On
 * failure a toast shows the server's reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.adapter.RouteListAdapter;

import java.util.List;

class DriverRouteListListener
    implements Response.Listener
{
    final DriverRegistInfoFragment fragment;

    DriverRouteListListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handleRouteList(BaseServerResponse<List<Route>> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            fragment.routes = response.result;
            RouteListAdapter adapter = new RouteListAdapter(fragment.getActivity(), fragment.routes);
            // The listener is given this object so that it can reach the fragment later.
            adapter.setListener(new DriverRouteItemClickListener(this));
            fragment.routeList.setAdapter(adapter);
            // at most 5 routes can be configured
            fragment.routeConfigLayout.setVisibility(adapter.getCount() >= 5 ? 8 : 0);
            return;
        } else
        {
            AppBaseActivity.showToast(response != null ? response.reason : "\u4E0A\u4F20\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleRouteList((BaseServerResponse)obj);
    }
}
