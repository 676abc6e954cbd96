/*
 * Volley success handler for a DriverDaizhifuByShipperFragment request: it hides loading, and for
 * a null or unsuccessful response toasts a message.
 */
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
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
		} else {
			// The reason is read only from a non-null response; a null response falls back to the
			// fixed cancel-failed text.
			AppBaseActivity.showToast(response != null ? response.reason : "取消订单失败！");
		}
	}
}
