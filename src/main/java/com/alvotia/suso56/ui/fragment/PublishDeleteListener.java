/*
 * Volley success callback for a publish delete started from ShipperPublishListFragment. It clears
 * the loading indicator and toasts the outcome; it does not reload the list.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PublishDeleteListener implements Response.Listener {
	final ShipperPublishListFragment fragment;

	PublishDeleteListener(ShipperPublishListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleDeleteResult((BaseServerResponse<Object>) response);
	}

	public void handleDeleteResult(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		// A null response shows the fixed failure text, and a non-success response shows the
		// server's reason field.
		if (response == null || !response.isSuccess()) {
			AppBaseActivity.showToast(response != null ? response.reason : "删除发布失败！");
		} else {
			AppBaseActivity.showToast("删除发布成功");
		}
	}
}
