/*
 * Applies an area-picker choice to the nearby-car list. It collapses the tab view, stores one id
 * in goodsEnd and calls loadData(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;

class CarSourceNearbyAreaListener implements ViewMulti.MultiSelectListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyAreaListener(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaSelected(Province province, City city, Area area) {
		fragment.tabView.collapse();
		// Area wins over city, and city over province. An id of 0 is skipped, so if all three are
		// null or 0, goodsEnd keeps its old value while the list still reloads.
		if (area != null && area.getArea_id() != 0) {
			fragment.goodsEnd = area.getArea_id();
		} else if (city != null && city.getCity_id() != 0) {
			fragment.goodsEnd = city.getCity_id();
		} else if (province != null && province.getProvince_id() != 0) {
			fragment.goodsEnd = province.getProvince_id();
		}
		fragment.loadData(true);
	}
}
