/*
 * Handles the server reply for ReleaseCarSourceFragment's submission. Loading is hidden in every
 * case. A success shows a confirmation toast and closes the fragment without a result. A failure
 * shows the server's reason, or a fixed message when there is no reply.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class ReleaseCarSourceListener implements Response.Listener {
	final ReleaseCarSourceFragment fragment;

	ReleaseCarSourceListener(ReleaseCarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if((response != null) && (response.isSuccess())){
            AppBaseActivity.showToast("车源发布成功");
            fragment.finishWithoutResult();
        }else{
            AppBaseActivity.showToast((response != null)?response.reason : "发布失败！");
        }
	}
}
