/*
 * Handles the reply to an order complaint. After loading is hidden, success toasts and closes the
 * complaint screen without a result. Failure toasts the server's reason or a fixed message and
 * leaves the form open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ComplaintListener implements Response.Listener<BaseServerResponse<Object>> {

	private final OrderComplaintFragment fragment;

	ComplaintListener(OrderComplaintFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("订单投诉成功。");
			fragment.finishWithoutResult();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "订单投诉提交失败");
		}
	}
}
