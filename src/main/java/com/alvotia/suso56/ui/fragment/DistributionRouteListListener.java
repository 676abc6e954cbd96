/*
 * Success callback for the route list request. It hides the loading indicator, loads the returned
 * routes into the fragment's adapter and reports loading complete. It then switches between the
 * empty layout and the list based on the adapter's count, and sets the submit button's text to
 * match. A failed or null response shows a toast instead.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.List;

class DistributionRouteListListener implements Response.Listener {
    final DistributionRouteFragment fragment;

    DistributionRouteListListener(DistributionRouteFragment distributionRouteFragment) {
        this.fragment = distributionRouteFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleRouteResponse((BaseServerResponse) response);
    }

    public void handleRouteResponse(BaseServerResponse<List<Route>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // The adapter is filled from response.result before the count check below, so that
            // check sees the routes just received.
            BaseAdapterViewFragment.loadData(response.result, fragment.routeAdapter);
            fragment.onLoadComplete(true);
            // With no routes, the empty layout is set as the list's empty view and made visible.
            // The button text becomes a prompt to go and add one, and the method returns before
            // the list-showing branch.
            if (fragment.routeAdapter.getCount() == 0) {
                ((SwipeListView) fragment.getContainer()).setEmptyView(fragment.emptyLayout);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.submitView.setText("去添加");
                return;
            }
            // With at least one route, the button gets the regular add-route label.
            fragment.submitView.setText("添加配货路线");
            // With routes, the empty layout is hidden and the list is shown.
            fragment.emptyLayout.setVisibility(View.GONE);
            ((SwipeListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            return;
        }
        // A null response has no reason field, so a fixed failure message is shown.
        AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
    }
}
