/*
 * Applies a nearby-vehicles reply to the fragment's list. The refresh flag, fixed when the
 * listener is built, decides whether the page replaces the adapter's contents or is appended to
 * them. After loading, the empty view is shown when the adapter holds nothing. On failure the
 * empty view is shown along with the server's reason or a default message. Every path ends the
 * pull-to-refresh state.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CarsNearbyBean;

import java.util.List;

class CarSourceNearbyListener implements Response.Listener {
    final CarSourceNearbyFragment fragment;
    final boolean refresh;

    CarSourceNearbyListener(CarSourceNearbyFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        handleCarListResponse((BaseServerResponse<CarsNearbyBean>) response);
    }

    public void handleCarListResponse(BaseServerResponse<CarsNearbyBean> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // A successful reply is expected to carry a result; its car list is what gets loaded
            // or appended.
            List list = response.result.getCar_list();
            fragment.onRefreshComplete();
            // A true flag replaces the list through loadData; false appends the page through
            // fillList.
            if (refresh) {
                BaseAdapterViewFragment.loadData(list, fragment.adapter4);
            } else {
                BaseAdapterViewFragment.fillList(list, fragment.adapter4);
            }
            // The count is checked after loading, so it reflects the merged list. An empty
            // appended page on a non-empty list still keeps the list visible.
            if (fragment.adapter4.getCount() == 0) {
                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }
            fragment.onRefreshComplete();
        } else {
            ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onRefreshComplete();
        }
    }
}
