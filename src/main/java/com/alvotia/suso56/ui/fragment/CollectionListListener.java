/*
 * Applies one page of the favorites list from the server to MyCollectionFragment's adapter6. A
 * refresh replaces the list and a later page is appended to it. The empty view is then shown or
 * hidden by the resulting item count.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseAdapterViewFragment;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

import java.util.List;

class CollectionListListener implements Response.Listener<BaseServerResponse<List<OrderDetail>>> {

	private final MyCollectionFragment fragment;

	private final boolean refresh;

	CollectionListListener(MyCollectionFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResponse(BaseServerResponse<List<OrderDetail>> response) {
		fragment.hideLoading();
		if (response != null && response.result != null && response.isSuccess()) {
			List<OrderDetail> collectList = response.result;
			// A page with fewer than 10 items is reported as the last one. For example, 7 items
			// give onLoadComplete(true) and a full 10 give false.
			fragment.onLoadComplete(collectList.size() < 10);
			if (refresh) {
				BaseAdapterViewFragment.loadData(collectList, fragment.adapter6);
			} else {
				BaseAdapterViewFragment.fillList(collectList, fragment.adapter6);
			}
			// The count is checked after loading, so an appended empty page keeps the earlier
			// items visible.
			if (fragment.adapter6.getCount() == 0) {
					((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
					fragment.emptyView.setVisibility(View.VISIBLE);
			} else {
				fragment.emptyView.setVisibility(View.GONE);
				((ListView) fragment.getContainer()).setVisibility(View.VISIBLE);
			}
		} else {
			((ListView) fragment.getContainer()).setEmptyView(fragment.emptyView);
			fragment.emptyView.setVisibility(View.VISIBLE);

			// A failed response, or one with a null result, shows the empty view, toasts the
			// reason and ends the refresh state.
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
			fragment.onRefreshComplete();
		}
	}
}
