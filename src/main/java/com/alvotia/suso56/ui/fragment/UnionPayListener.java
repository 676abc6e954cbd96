/*
 * Handles the server reply that prepares a UnionPay payment and starts UPPayAssistEx with the
 * transaction number taken from the result.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UnionPayResponse;
import com.unionpay.UPPayAssistEx;

class UnionPayListener implements Response.Listener<BaseServerResponse<UnionPayResponse>> {

	private final PayMethodFragment fragment;

	UnionPayListener(PayMethodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<UnionPayResponse> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			// A success without a result gets its own toast, because there is no transaction
			// number to pay with.
			if (response.result != null) {
				UPPayAssistEx.startPay(fragment.getActivity(), null, null, response.result.getTn(), "00");
			} else {
				AppBaseActivity.showToast("银联支付信息有误");
			}
		} else {
			// A failed reply toasts the server's reason, or a fixed message when the response is
			// null.
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
