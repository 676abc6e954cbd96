/*
 * Handles the province list response of the goods source screen. On success it stores every
 * province in ProvinceCache and builds one ViewMulti picker per filter tab from that list. Only
 * then does it ask the fragment to lay out its tabs.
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

/**
 * Caches the province list and builds the origin and destination tabs from it, as the cached path
 * of initFilterTabs does.
 */
class GoodsSourceCityListener implements Response.Listener<BaseServerResponse<Province[]>> {

    final GoodsSourceFragment fragment;


    GoodsSourceCityListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(BaseServerResponse<Province[]> response) {

        // Cleared before the branch so both success and failure end the loading state.
        fragment.hideLoading();

        if (response != null && response.isSuccess()) {

            // The same array feeds the cache and both pickers, so all three show the same
            // provinces.
            Province[] provinces = response.result;

            // 缓存省市区
            ProvinceCache.loadItems().putAll(DeviceInfo.provincesToMap(provinces));

            // carTypeTab is wired to the origin listener and carLoadTab to the destination
            // listener, each with its own ViewMulti over the same list.
            fragment.carTypeTab = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
            fragment.carTypeTab.setOnSelectListener(new GoodsSourceOriginSelectListener(fragment));
            fragment.carLoadTab = new ViewMulti(fragment.getActivity(), Arrays.asList(provinces));
            fragment.carLoadTab.setOnSelectListener(new GoodsSourceDestinationSelectListener(fragment));
            // Tabs are set up only after both pickers exist.
            fragment.setupTabs();

        } else {

            // On failure no picker is built, and setupTabs is not called.
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }

    }
}
