/*
 * Success callback for a delete in ShipperSendManagerFragment: it hides loading, toasts the
 * outcome, and reloads the list only when the delete succeeded.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class SendManagerDeleteListener implements Response.Listener {
	final ShipperSendManagerFragment fragment;

	SendManagerDeleteListener(ShipperSendManagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleDeleteResult((BaseServerResponse<Object>) response);
	}

	public void handleDeleteResult(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response == null || !response.isSuccess()) {
			AppBaseActivity.showToast(response != null ? response.reason : "删除发布失败！");
		} else {
			AppBaseActivity.showToast("删除发布成功");
			// loadPage(true) runs as a refresh, so the list is rebuilt from the server instead of
			// the deleted row being removed locally.
			fragment.loadPage(true);
		}

	}
}
