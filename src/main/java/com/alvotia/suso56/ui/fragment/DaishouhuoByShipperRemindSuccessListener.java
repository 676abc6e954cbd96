/*
 * Volley success handler for a DriverDaishouhuoFragmentByShipper request: it hides loading, then
 * shows a reminder-success toast only for a non-null successful response. The fragment stays open
 * either way, and failures show nothing here.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class DaishouhuoByShipperRemindSuccessListener implements Response.Listener<BaseServerResponse<Object>> {
	final DriverDaishouhuoFragmentByShipper fragment;

	DaishouhuoByShipperRemindSuccessListener(DriverDaishouhuoFragmentByShipper fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onResponse(BaseServerResponse<Object> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			AppBaseActivity.showToast("提醒成功");
		}
	}
}
