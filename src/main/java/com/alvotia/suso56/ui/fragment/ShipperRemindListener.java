/*
 * Success handler for the remind request. It always hides the loading indicator and shows a
 * success toast only when the response succeeded; a null or failed response shows nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

/**
 * 运输中的场景：催一催
 */
class ShipperRemindListener implements Response.Listener<BaseServerResponse<Object>> {

	final ShipperChengyunzhongByDriverFragment fragment;

	ShipperRemindListener(ShipperChengyunzhongByDriverFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("提醒成功");
		}
	}

}
