/*
 * Handles the server reply to cancelling a favorite. It hides loading, and on success it toasts
 * and calls loadPage(true) on the collection fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class CancelCollectListener implements Response.Listener<BaseServerResponse<Object>> {

	private final MyCollectionFragment fragment;

	CancelCollectListener(MyCollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("取消收藏成功");
			fragment.loadPage(true);
		} else {
			// On failure the server's reason is shown, or a fixed message when the response itself
			// is null.
			AppBaseActivity.showToast(response != null ? response.reason : "取消收藏失败！");
		}
	}
}
