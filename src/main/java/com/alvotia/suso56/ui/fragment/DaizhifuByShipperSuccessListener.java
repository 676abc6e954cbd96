package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.suso56.model.BaseServerResponse;

class DaizhifuByShipperSuccessListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperSuccessListener(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> arg0) {
		// The spinner is hidden on every response. Only success closes the screen with a result.
		fragment.hideLoading();
		if (arg0 != null && arg0.isSuccess()) {
			fragment.finishWithResult(new Intent());
		}
	}
}
