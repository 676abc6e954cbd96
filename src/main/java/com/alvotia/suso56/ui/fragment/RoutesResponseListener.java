/*
 * Fills the fragment's route list from a Volley reply. On success it wraps response.result in a
 * new RouteListAdapter, hooks a RouteAdapterRefreshListener so a deletion triggers
 * requestUserInfo, and installs the adapter. Otherwise it shows the server's reason, or a fixed
 * message for a null response.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.adapter.RouteListAdapter;

import java.util.List;

class RoutesResponseListener implements Response.Listener<BaseServerResponse<List<Route>>> {

    final DriverSubmitInfomationFragment fragment;

    RoutesResponseListener(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<List<Route>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            List<Route> routes = response.result;
            RouteListAdapter adapter = new RouteListAdapter(fragment.getActivity(), routes);
            adapter.setListener(new RouteAdapterRefreshListener(this));
            fragment.routeList.setAdapter(adapter);
            // configRouteLayout is hidden once the adapter holds 5 or more items: 4 routes keep it
            // visible, 5 hide it.
            fragment.configRouteLayout.setVisibility((adapter.getCount() >= 5) ? View.GONE : View.VISIBLE);
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }
    }
}
