/*
 * Volley success handler for a DriverIdentityFragment request that leaves the loading state as it
 * is. For a null or unsuccessful response, it toasts the server's reason or a fixed request-failed
 * message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DriverIdentitySuccessListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverIdentityFragment fragment;

	DriverIdentitySuccessListener(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		if (response != null && response.isSuccess()) {
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
