/*
 * Applies an origin choice from the region picker to the goods-source list. It collapses the
 * filter tab and stores the most specific nonzero id among area, city and province in goodsStart.
 * It then updates fromRegion and the "from -- to" top-bar title and requests the goods again with
 * the refresh flag set.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;

class GoodsSourceOriginSelectListener implements ViewMulti.MultiSelectListener {

    final GoodsSourceFragment fragment;


    GoodsSourceOriginSelectListener(GoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAreaSelected(Province selectedProvince, City selectedCity, Area selectedArea) {

        fragment.tabView.collapse();

        // An id of 0 means that level holds no real choice, so the checks fall through to the next
        // broader level, area then city then province.
        if (selectedArea != null && selectedArea.getArea_id() != 0) {
            //选中区域
            fragment.goodsStart = selectedArea.getArea_id();
            // For an area choice the title shows the city name, while goodsStart holds the area
            // id.
            fragment.fromRegion = selectedCity.getCity_name();
            fragment.topBar.setTitle(fragment.fromRegion + " -- " + fragment.toRegion);
        } else if (selectedCity != null && selectedCity.getCity_id() != 0) {
            //选中城市
            fragment.goodsStart = selectedCity.getCity_id();
            fragment.fromRegion = selectedCity.getCity_name();
            fragment.topBar.setTitle(fragment.fromRegion + " -- " + fragment.toRegion);
        } else if (selectedProvince != null && selectedProvince.getProvince_id() != 0) {
            //选中省份
            fragment.goodsStart = selectedProvince.getProvince_id();
            fragment.fromRegion = selectedProvince.getProvince_name();
            fragment.topBar.setTitle(fragment.fromRegion + " -- " + fragment.toRegion);
        }

        // Runs even when no level matched, in which case the list reloads with the previous
        // goodsStart and title.
        fragment.requestGoods(true);

    }
}
