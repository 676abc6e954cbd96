/*
 * Applies one page of orders returned by the list request to the order-list fragment. The refresh
 * flag captured when the request was made chooses whether loadData or fillList receives the page.
 * The fragment is then told whether paging has ended. The empty view is shown or hidden from the
 * adapter's count after the update.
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

import app.log.Logger;

class OrderListSuccessListener implements Response.Listener {
    final  DriverMyOrderFragment fragment;
    /**
     * Set by whoever issues the request. It picks the adapter helper below and is handed to
     * onLoadFailed on failure.
     */
    final boolean refresh;

    OrderListSuccessListener(DriverMyOrderFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Object respResult) {
        handleListResult((BaseServerResponse<List<Order>>) respResult);
    }

    public void handleListResult(BaseServerResponse<List<Order>> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            List<Order> orders = response.result;
            Logger.info(orders.toString());
            // fewer than a full page of 10 means there is nothing more to load
            fragment.onLoadComplete(orders.size() < 10);
            if (refresh) {
                BaseAdapterViewFragment.loadData(orders, fragment.adapter);
            } else {
                BaseAdapterViewFragment.fillList(orders, fragment.adapter);
            }
            // The count is taken after the helper has run, so a page with no new orders keeps the
            // list visible while the adapter already holds rows.
            if (fragment.adapter.getCount() == 0) {
                ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
                fragment.emptyView.setVisibility(View.VISIBLE);
            }else{
                fragment.emptyView.setVisibility(View.GONE);
                ((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
            }
        } else {
            ((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
            fragment.emptyView.setVisibility(View.VISIBLE);
            // On failure the empty view is attached and shown regardless of rows already in the
            // adapter, and the fragment receives the same refresh flag.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
            fragment.onLoadFailed(refresh);
        }
    }
}
