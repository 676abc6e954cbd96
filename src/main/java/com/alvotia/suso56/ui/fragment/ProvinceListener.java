/*
 * Handles the province-list reply for CollectCarsFragment. On success it merges the provinces into
 * the shared ProvinceCache, builds a ViewMulti region picker from the same array and then calls
 * initTabs. Otherwise it toasts the server's reason or a fallback message, and the loader is
 * hidden on both paths.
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

class ProvinceListener implements Response.Listener {

    final CollectCarsFragment fragment;

    ProvinceListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(Object response) {
        handleProvinceResponse((BaseServerResponse<Province[]>) response);
    }

    public void handleProvinceResponse(BaseServerResponse<Province[]> response) {
        fragment.hideLoading();

        if (response != null && response.isSuccess()) {
            Province[] provinces = response.result;
            // putAll overwrites entries whose keys come back again and leaves all other cached
            // entries in place.
            ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(provinces));
            fragment.multiTabView = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
            fragment.initTabs();
        } else {
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }

}
