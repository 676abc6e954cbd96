/*
 * Success callback for the distribution fragment's province request. It hides the loading
 * indicator, merges the returned provinces into the shared province cache and then has the
 * fragment resolve a city from them. A failed or null response shows a toast instead.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class DistributionProvinceListener implements Response.Listener {
    final DistributionFragment fragment;

    DistributionProvinceListener(DistributionFragment distributionFragment) {
        this.fragment = distributionFragment;
    }

    @Override
    public void onResponse(Object response) {
        handleProvinceResponse((BaseServerResponse) response);
    }

    public void handleProvinceResponse(BaseServerResponse<Province[]> response) {
        fragment.hideLoading();

        if (response != null && response.isSuccess()) {
            Province[] provinces = response.result;
            // The cache is filled before resolveCity runs, so it already holds these provinces
            // while the city is resolved.
            ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(provinces));

            fragment.resolveCity(provinces);
        } else {
            // A null response has no reason to read, so a fixed failure message is used instead.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}
