/*
 * Handles a province tap in ViewMulti. It refills the city list with that province's cities and
 * the area list with the first city's areas, so both lower levels match the new province.
 */
package com.alvotia.view.expandtableview;

import com.alvotia.suso56.model.Province;

import java.util.Arrays;

class ProvinceSelectListener implements SelectListAdapter.OnSelectListener {

	final ViewMulti view;

	ProvinceSelectListener(ViewMulti view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {
		view.selectedProvince = (Province) view.provinces.get(position);
		view.cityAdapter.clearItems();
		view.cityAdapter.addItems(Arrays.asList(view.selectedProvince.getChild()));
		view.cityAdapter.notifyDataSetChanged();

		view.areaAdapter.clearItems();
		// The first city becomes current by default. If a province has no cities, index 0 throws
		// ArrayIndexOutOfBoundsException.
		view.selectedCity = view.selectedProvince.getChild()[0];
		view.areaAdapter.addItems(Arrays.asList(view.selectedCity.getChild()));
		view.areaAdapter.notifyDataSetChanged();
	}

}
