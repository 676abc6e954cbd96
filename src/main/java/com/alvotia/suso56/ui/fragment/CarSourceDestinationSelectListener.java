/*
 * Applies a destination choice from the area picker to the car-source list: it collapses the tab
 * view, writes one id into carEnd and calls loadData(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;

class CarSourceDestinationSelectListener implements ViewMulti.MultiSelectListener {
	final CarSourceFragment fragment;

	CarSourceDestinationSelectListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaSelected(Province province, City city, Area area) {
		fragment.expandTabView.collapse();
		// The most specific nonzero id wins: area, then city, then province. For example, a city
		// 12 with area 0 sets carEnd to 12. All null or 0 leaves carEnd unchanged.
		if (area != null && area.getArea_id() != 0) {
			fragment.carEnd = area.getArea_id();
		} else if (city != null && city.getCity_id() != 0) {
			fragment.carEnd = city.getCity_id();
		} else if (province != null && province.getProvince_id() != 0) {
			fragment.carEnd = province.getProvince_id();
		}
		fragment.loadData(true);
	}
}
