/*
 * Handles the province list for the nearby-car screen. On success it saves the provinces to
 * ProvinceCache as a map built by DeviceInfo.provincesToMap, builds the area picker from the same
 * array and sets up the tabs. On failure it shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;
import app.cache.ProvinceCache;
import app.common.DeviceInfo;

import java.util.Arrays;

class CarSourceNearbyProvinceResponseListener implements Response.Listener<BaseServerResponse<Province[]>> {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyProvinceResponseListener(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Province[]> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			Province[] provinces = response.result;

			/* 保存省份、地区列表 */
			ProvinceCache.loadItems().saveProvince(DeviceInfo.provincesToMap(provinces));

			// The picker is assigned to multiView before setupTabs is called.
			fragment.multiView = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
			fragment.setupTabs();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
