/*
 * Success handler for publishing a send-goods entry. On success it passes the returned user type
 * to the fragment's fetchUserByType, confirms with a toast and closes the fragment with an empty
 * result intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.SendGoods;

class SendGoodsPublishListener implements Response.Listener<BaseServerResponse<SendGoods>> {

	final SendGoodsFragment fragment;

	SendGoodsPublishListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<SendGoods> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<SendGoods> response) {
		fragment.hideLoading();
		// On failure it shows the server reason, or a request-failed toast for a null response,
		// and the fragment stays open.
		if (response != null && response.isSuccess()) {
			String  userType = response.result.getUser_type();
			fragment.fetchUserByType(userType);
			AppBaseActivity.showToast("货源发布成功");
			fragment.finishWithResult(new Intent());
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}

}
