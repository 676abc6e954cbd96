/*
 * Receives the province array for SelectAreaFragment in the same way as
 * ReleaseCarSourceProvinceListener. After loading is hidden, a success stores the array on the
 * fragment and saves it as a map into ProvinceCache. A failure shows the server's reason or a
 * fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class SelectAreaProvinceListener implements Response.Listener {
	final SelectAreaFragment fragment;

	SelectAreaProvinceListener(SelectAreaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((BaseServerResponse) response);
	}

	public void handleResponse(BaseServerResponse<Province[]> response) {
		this.fragment.hideLoading();
		if ((response != null) && (response.isSuccess())) {
			this.fragment.provinces = response.result;
			// The map is built from the array just stored, so a null result reaches provincesToMap
			// as well.
			ProvinceCache.loadItems().saveProvince(DeviceInfo.provincesToMap(this.fragment.provinces));
		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败");
		}
	}
}
