/*
 * Handles the order detail reply. The result is stored in the fragment's orderDetail, and its
 * order status selects the tabs to set up.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.OrderDetail;

class OrderDetailListener implements Response.Listener<BaseServerResponse<OrderDetail>> {

	private final OrderDetailContainerFragment fragment;

	OrderDetailListener(OrderDetailContainerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<OrderDetail> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			fragment.orderDetail = response.result;
			// A success with no result closes the screen, because setupTabs needs the order. A
			// server failure instead only toasts and keeps the screen open.
			if (fragment.orderDetail == null) {
				AppBaseActivity.showToast("订单详细请求失败！");
				fragment.finishWithoutResult();
				return;
			} 
			
			fragment.setupTabs(fragment.orderDetail.getOrder_status());
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "订单详细请求失败！");
		}
	}
}
