/*
 * Success callback for ShipperPublishFragment's trade request. It hides loading, then either
 * toasts the failure reason or binds the returned trades to the fragment's list view.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.adapter.GoodsSourceAdapter2;

import java.util.List;

class PublishTradeLoadListener implements Response.Listener {
	final ShipperPublishFragment fragment;

	PublishTradeLoadListener(ShipperPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleTradeList((BaseServerResponse<List<ShipperTrade>>) response);
	}

	public void handleTradeList(BaseServerResponse<List<ShipperTrade>> response) {
		fragment.hideLoading();
		if (response == null || !response.isSuccess()) {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		} else {
			List<ShipperTrade> result = response.result;
			if (result != null) {
				// Each success sets a fresh GoodsSourceAdapter2 that replaces any earlier adapter.
				// A null result leaves whatever the list already shows.
				fragment.listView.setAdapter(new GoodsSourceAdapter2(result,fragment.getActivity()));

			}
		}
	}
}
