/*
 * Response path of the violation query's province request: on success it stores the provinces on
 * the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.JuheProvince;

/**
 * Keeps the provinces, which makes the area row usable.
 */
class PlateResultCallback implements Response.Listener<BaseServerResponse<JuheProvince[]>> {

	final LllegalQueryFragment fragment;

	PlateResultCallback(LllegalQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<JuheProvince[]> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			// Replaces the array. A failure leaves any earlier value, or null if none arrived yet.
			fragment.provinces = response.result;
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
