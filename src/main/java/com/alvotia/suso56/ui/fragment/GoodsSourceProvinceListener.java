/*
 * Loads the province tree for an EditGoodsSourceFragment. After loading is cleared, a successful
 * reply is stored in the fragment's provinces, converted by DeviceInfo.provincesToMap and merged
 * into the store returned by ProvinceCache.loadItems(). A failed reply toasts the server's reason,
 * and a null one toasts a fallback text.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Province;

import app.cache.ProvinceCache;
import app.common.DeviceInfo;

class GoodsSourceProvinceListener implements Response.Listener<BaseServerResponse<Province[]>> {
    final EditGoodsSourceFragment fragment;

    GoodsSourceProvinceListener(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    public void handleGoodsSourceProvinceResponse(BaseServerResponse<Province[]> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            // Assigned first so the conversion below reads the same array the fragment now holds.
            fragment.provinces = response.result;
            //缓存省市区
            ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(fragment.provinces));
        } else
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
    }

    @Override
    public void onResponse(BaseServerResponse<Province[]> response) {
        handleGoodsSourceProvinceResponse(response);
    }
}
