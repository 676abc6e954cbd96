package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DaizhifuByShipperCancelListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperCancelListener(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> arg0) {
		fragment.hideLoading();
		// Success does nothing further. On failure the server's reason is shown, or a fixed
		// message when the response is null.
		if (arg0 != null && arg0.isSuccess()) {
		} else {
			AppBaseActivity.showToast(arg0 != null ? arg0.reason : "取消订单失败！");
		}
	}
}
