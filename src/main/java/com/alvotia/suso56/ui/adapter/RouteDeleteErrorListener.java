/*
 * Error side of RouteListAdapter's delete request: any Volley failure goes straight to
 * AppBaseActivity.showNetworkError, and the route list is left unchanged.
 */
package com.alvotia.suso56.ui.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class RouteDeleteErrorListener implements Response.ErrorListener
{
    final RouteListAdapter.CommonRouteViewHolder holder;

    RouteDeleteErrorListener(RouteListAdapter.CommonRouteViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        AppBaseActivity.showNetworkError(error);
    }
}
