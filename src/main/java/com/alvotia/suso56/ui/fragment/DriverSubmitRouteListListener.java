/*
 * Shows the routes from a route-list response in DriverSubmitInfoFragment's listAdapter. On
 * success the list is loaded through BaseAdapterViewFragment.loadData and paging is marked
 * finished whatever the count. The config-route layout is set to View.GONE (8) once five or more
 * routes are shown, and to VISIBLE (0) otherwise. On failure a toast gives the server's reason or
 * a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;

import java.util.List;

class DriverSubmitRouteListListener
    implements Response.Listener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitRouteListListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    public void handleRouteList(BaseServerResponse<List<Route>> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            BaseAdapterViewFragment.loadData(response.result, fragment.listAdapter);
            fragment.setNoMoreData(true);
            // at most 5 routes can be configured
            fragment.configRouteLayout.setVisibility(fragment.listAdapter.getCount() >= 5 ? 8 : 0);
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
