/*
 * Volley success handler for a DriverDaizhifuByShipperFragment request: it hides loading and, for
 * a non-null successful response, closes the fragment with an empty result Intent. Other responses
 * leave it open with no message.
 */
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
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			fragment.finishWithResult(new Intent());
		}
	}
}
