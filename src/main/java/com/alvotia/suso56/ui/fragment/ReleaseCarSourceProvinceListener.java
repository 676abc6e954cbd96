/*
 * Receives the province array for ReleaseCarSourceFragment. After loading is hidden, a success
 * stores the array on the fragment and saves it, converted to a map, into ProvinceCache. A failure
 * only shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class ReleaseCarSourceProvinceListener implements Response.Listener {
	final ReleaseCarSourceFragment fragment;

	ReleaseCarSourceProvinceListener(ReleaseCarSourceFragment fragment) {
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
			// The cache gets the same array that was just stored, so the fragment and the cache
			// agree; a null result is also handed to provincesToMap.
			ProvinceCache.loadItems().saveProvince(DeviceInfo.provincesToMap(this.fragment.provinces));
		} else {
			AppBaseActivity.showToast((response != null) ? response.reason : "请求失败");
		}
	}
}
