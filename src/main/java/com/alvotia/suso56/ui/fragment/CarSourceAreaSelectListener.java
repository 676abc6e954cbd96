/*
 * Applies an origin choice from the area picker to the car-source list. It collapses the tab view,
 * stores one id in the fragment's carStart and calls loadData(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Area;
import com.alvotia.suso56.model.City;
import com.alvotia.suso56.model.Province;
import com.alvotia.view.expandtableview.ViewMulti;

class CarSourceAreaSelectListener implements ViewMulti.MultiSelectListener {
	final CarSourceFragment fragment;

	CarSourceAreaSelectListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAreaSelected(Province province, City city, Area area) {
		fragment.expandTabView.collapse();
		// Area wins over city, and city over province. An id of 0 counts as no choice, so if all
		// three are null or 0, carStart keeps its previous value and the list still reloads.
		if (area != null && area.getArea_id() != 0) {
			fragment.carStart = area.getArea_id();
		} else if (city != null && city.getCity_id() != 0) {
			fragment.carStart = city.getCity_id();
		} else if (province != null && province.getProvince_id() != 0) {
			fragment.carStart = province.getProvince_id();
		}
		fragment.loadData(true);
	}
}
