/*
 * Handles the reply to ReportFragment's submission. Loading is hidden either way. A success shows
 * a toast and closes the fragment without a result. A failure shows the server's reason, or a
 * fixed message, and keeps the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ReportListener implements Response.Listener {
	final ReportFragment fragment;

	ReportListener(ReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		this.fragment.hideLoading();
		if ((response != null) && (response.isSuccess())) {
			AppBaseActivity.showToast("举报成功");
			this.fragment.finishWithoutResult();
		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败");
		}
	}
}
