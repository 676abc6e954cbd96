/*
 * Stores the province array returned to DispatchInfoFragment and writes it into ProvinceCache as a
 * map built by DeviceInfo.provincesToMap, so the fragment field and the cache come from the same
 * reply. A failed or null reply leaves both unchanged and shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class ProvinceListListener implements Response.Listener<BaseServerResponse<Province[]>> {
    final DispatchInfoFragment fragment;
    ProvinceListListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(BaseServerResponse<Province[]> response) {
        handleProvinceResult(response);
    }

    public void handleProvinceResult(BaseServerResponse<Province[]> response)
    {
        fragment.hideLoading();
        if (response != null && response.isSuccess())
        {
            // The fragment field is set first because the cache map is then built from it.
            this.fragment.provinces = response.result;
            ProvinceCache pCache=ProvinceCache.loadItems();
            pCache.saveProvince(DeviceInfo.provincesToMap(this.fragment.provinces));
        }
        else
        {
            AppBaseActivity.showToast(response != null? response.reason: "请求失败");
        }

    }
}
