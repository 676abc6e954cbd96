/*
 * Handles the province list for the car-source screen. On success it caches the provinces as a map
 * through ProvinceCache, builds two area pickers from the array and sets up the tabs. A failed or
 * null response shows a toast.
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

class CarSourceProvinceResponseListener implements Response.Listener<BaseServerResponse<Province[]>> {
	final CarSourceFragment fragment;

	CarSourceProvinceResponseListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseServerResponse<Province[]> response) {
		fragment.hideLoading();
		if (response != null && response.isSuccess()) {
			Province[] provinces = response.result;

			/* 保存省份、地区列表 */
			ProvinceCache.loadItems().saveProvince(DeviceInfo.provincesToMap(provinces));

			// Two separate ViewMulti instances are created over the same province list. Both are
			// assigned before setupTabs is called.
			fragment.multiViewFirst = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
			fragment.multiViewSecond = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
			fragment.setupTabs();
		} else {
			AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
		}
	}
}
