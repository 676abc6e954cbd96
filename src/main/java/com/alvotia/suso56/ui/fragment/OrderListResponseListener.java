/*
 * Applies one page of orders from a Volley response to ShipperMyOrderFragment: it hides loading,
 * reports whether more pages may exist, feeds the list into orderAdapter, and toggles the empty
 * view against the list container. The refresh flag set at construction chooses which of the two
 * adapter helpers receives the page.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Order;

import java.util.List;

class OrderListResponseListener implements Response.Listener {
    final ShipperMyOrderFragment fragment;
    final boolean refresh;

    OrderListResponseListener(ShipperMyOrderFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object response) {
        handleOrderList((BaseServerResponse) response);
    }

    public void handleOrderList(BaseServerResponse<List<Order>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            List<Order> result = response.result;
            // fewer than 10 items means there is nothing more to load
            fragment.onLoadComplete(result.size() < 10);
            if (refresh) {
                BaseAdapterViewFragment.loadData(result, fragment.orderAdapter);
            } else {
                BaseAdapterViewFragment.fillList(result, fragment.orderAdapter);
            }
            // The count is read after the helper call, so it reflects the adapter as just updated.
            if (fragment.orderAdapter.getCount() == 0) {
                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else {
            ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onRefreshComplete();
        }
    }
}
