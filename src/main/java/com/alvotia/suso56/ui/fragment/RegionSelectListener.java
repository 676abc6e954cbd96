/*
 * Applies a region pick to the car search. It collapses the tabs, stores the nonzero id of the
 * area, city or province in goodsEnd, and reloads cars with loadCars(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;

class RegionSelectListener implements ViewMulti.MultiSelectListener {
    final CollectCarsFragment fragment;

    RegionSelectListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onAreaSelected(Province province, City city, Area area) {
        fragment.tabView.collapse();
        // Use the most specific region that was selected
        if ((area != null) && (area.getArea_id() != 0L))
            fragment.goodsEnd = area.getArea_id();
        else if ((city != null) && (city.getCity_id() != 0L))
            fragment.goodsEnd = city.getCity_id();
        else if ((province != null) && (province.getProvince_id() != 0L))
            fragment.goodsEnd = province.getProvince_id();
        // If all three are null or zero, goodsEnd keeps its old value for the reload. For example,
        // province 11 with city 0 and no area sets goodsEnd to 11.
        fragment.loadCars(true);
    }
}
