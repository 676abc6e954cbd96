/*
 * Success handler for the province list request. On success it stores the returned array on the
 * fragment and merges it, as a map built by DeviceInfo.provincesToMap, into the shared
 * ProvinceCache.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class SendGoodsProvinceListener implements Response.Listener<BaseServerResponse<Province[]>> {

	final SendGoodsFragment fragment;

	SendGoodsProvinceListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Province[]> response) {
		handleResponse(response);
	}

	public void handleResponse(BaseServerResponse<Province[]> response) {
		fragment.hideLoading();
		// On failure it shows the server's reason, or a generic request-failed toast when the
		// response is null.
		if (response != null && response.isSuccess()) {
			fragment.provinces = response.result;
			ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(fragment.provinces));
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}

}
