/*
 * Loads DistributionCarFragment's route list into its carAdapter through loadData and switches
 * between the swipe list and the empty view. On success it always passes true to onLoadComplete. A
 * failure hides loading and shows a toast, and leaves the list as it was.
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

class RouteResultListener implements Response.Listener<BaseServerResponse<List<Route>>> {
    final DistributionCarFragment fragment;

    RouteResultListener(DistributionCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<List<Route>> response) {
        handleRouteResult(response);
    }

    public void handleRouteResult(BaseServerResponse<List<Route>> response) {
        this.fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            BaseAdapterViewFragment.loadData(response.result, fragment.carAdapter);
            fragment.onLoadComplete(true);

            // With zero rows the empty view is attached to the swipe list and shown. Otherwise the
            // empty view is hidden and the list is made visible again, because an earlier empty
            // load may have left the empty view showing.
            if (fragment.carAdapter.getCount() == 0) {
                ((SwipeListView)fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
            else {
                fragment.emptyView.setVisibility(View.GONE);
                ((SwipeListView)fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
