/*
 * Success callback for one paged load of the shipper's published trades. After hiding loading, it
 * takes one of two paths. On failure it shows the empty view and calls onLoadFailed. On success it
 * calls onLoadComplete, merges the page into the fragment's adapter, and then shows either the
 * list or the empty view by the adapter's final count. The paired error listener rolls back the
 * page counter; this class leaves it alone.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one page of the published list. refresh decides whether the page replaces the adapter's
 * contents or is added to them.
 */
class PublishListLoadListener implements Response.Listener {
	final ShipperPublishListFragment fragment;
	final boolean refresh;

	PublishListLoadListener(ShipperPublishListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(Object response) {
		handleTradeListResult((BaseServerResponse<List<ShipperTrade>>) response);
	}

	public void handleTradeListResult(
			BaseServerResponse<List<ShipperTrade>> response) {
		fragment.hideLoading();
		// Null and unsuccessful responses both leave the empty view showing the no-orders text;
		// only the toast differs, the server's reason versus the fixed text.
		if (response == null || !response.isSuccess()) {
			((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
			fragment.emptyView.setVisibility(View.VISIBLE);
			fragment.emptyView.setText(R.string.order_empty_info);
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
			fragment.onLoadFailed(refresh);
		} else {
			// A success with a null result is treated as an empty page, so a size of 0 is below 10
			// and loading is marked finished.
			List<ShipperTrade> result = response.result != null ? response.result : new ArrayList<ShipperTrade>();
			// fewer than a full page of 10 means there is nothing more to load
			fragment.onLoadComplete(result.size() < 10);
			// For example, a refresh that returns 3 trades leaves the adapter with those 3, while
			// a next page of 3 adds them after the rows already shown.
			if (refresh) {
				BaseAdapterViewFragment.loadData(result, fragment.adapter);
			} else {
				BaseAdapterViewFragment.fillList(result, fragment.adapter);
			}
			// The count is checked after the merge, so a load-more that returns nothing keeps
			// earlier rows on screen. Only an adapter with zero rows shows the empty view.
			if (fragment.adapter.getCount() == 0) {
				((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.emptyView.setText(R.string.order_empty_info);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		}
	}
}
