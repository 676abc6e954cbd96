/*
 * Handles the province-list reply for ConfigRouteFragment. On success it stores the array in the
 * fragment's provinces field and merges it into the shared ProvinceCache. Otherwise it toasts the
 * server's reason or a fallback message.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class RouteProvinceListener implements Response.Listener {

    final ConfigRouteFragment fragment;

    RouteProvinceListener(ConfigRouteFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        handleProvinceResponse((BaseServerResponse<Province[]>) response);
    }

    public void handleProvinceResponse(BaseServerResponse<Province[]> response) {
        fragment.hideLoading();

        if (response != null && response.isSuccess()) {
            fragment.provinces = response.result;
            // The cache is filled from the field that was just assigned, so the field and the
            // cache hold the same provinces.
            ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(fragment.provinces));
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }

}
