/*
 * Volley success handler for a DriverDaizhifuByDriverFragment request: it always hides loading,
 * and for a non-null successful response shows a cancel-success toast and closes the fragment with
 * an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DaizhifuByDriverCancelSuccessListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverDaizhifuByDriverFragment fragment;

	DaizhifuByDriverCancelSuccessListener(DriverDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		// A null or unsuccessful response keeps the fragment open with no message.
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("取消订单成功");
			fragment.finishWithResult(new Intent());
		}
	}
}
