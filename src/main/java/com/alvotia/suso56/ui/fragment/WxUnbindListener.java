/*
 * Handles the unbind response, hiding loading first. Success shows a confirmation toast and closes
 * the fragment with an empty result. Failure shows the server reason or a fallback toast and keeps
 * the fragment open.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class WxUnbindListener implements Response.Listener {

	final WxBindDetailFragment fragment;
	WxUnbindListener(WxBindDetailFragment fragment){this.fragment=fragment;}
	@Override
	public void onResponse(Object response) {
		handleUnbindResponse((BaseServerResponse<Object>) response);
	}
	
	public void handleUnbindResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			
			AppBaseActivity.showToast("删除绑定成功！");
			fragment.finishWithResult(new Intent());
		} else {
			
			AppBaseActivity.showToast(response != null ? response.reason : "删除绑定失败！");
		}
	}

}
