/*
 * Success callback for a paged load of ShipperSendManagerFragment's swipe list. It works like the
 * published-list loader but sets no empty-view text. After hiding loading, it either shows the
 * empty view and calls onLoadFailed with the refresh flag, or calls onLoadComplete. On success it
 * merges the page through loadData on a refresh or fillList for a next page, then shows the list
 * or the empty view by the adapter count.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;
import com.handmark.swipelistview.library.swipelistview.SwipeListView;

import java.util.ArrayList;
import java.util.List;

class SendManagerLoadListener implements Response.Listener {
	final ShipperSendManagerFragment fragment;
	final boolean refresh;

	SendManagerLoadListener(ShipperSendManagerFragment fragment,
			boolean refresh) {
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
		if (response == null || !response.isSuccess()) {
			((SwipeListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
			fragment.emptyView.setVisibility(View.VISIBLE);
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
			fragment.onLoadFailed(refresh);
		} else {
			// A null result counts as an empty page. A page of 10 gives onLoadComplete(false), and
			// a page of 7 or none gives true.
			List<ShipperTrade> result = response.result != null ? response.result : new ArrayList<ShipperTrade>();
			// fewer than a full page of 10 means there is nothing more to load
			fragment.onLoadComplete(result.size() < 10);
			if (refresh) {
				BaseAdapterViewFragment.loadData(result, fragment.adapter);
			} else {
				BaseAdapterViewFragment.fillList(result, fragment.adapter);
			}
			// The count is tested after the merge, so a later page with no rows keeps the earlier
			// rows shown.
			if (fragment.adapter.getCount() == 0) {
				((SwipeListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
				fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((SwipeListView) fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		}
	}
}
