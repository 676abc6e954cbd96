/*
 * Handles the reply to ReportOtherFragment's submission. Loading is hidden either way. A success
 * shows a toast and finishes with an empty Intent as the result. A failure shows the server's
 * reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ReportOtherListener implements Response.Listener {
	final ReportOtherFragment fragment;

	ReportOtherListener(ReportOtherFragment fragment) {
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
			// Unlike ReportListener, this finishes with a result, so the caller can tell that the
			// report went through.
			this.fragment.finishWithResult(new Intent());
		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败");
		}
	}
}
