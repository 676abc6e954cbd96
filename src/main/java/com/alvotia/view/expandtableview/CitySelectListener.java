/*
 * Handles a city tap in ViewMulti by making that city current and refilling the area list with its
 * areas.
 */
package com.alvotia.view.expandtableview;

import java.util.Arrays;

class CitySelectListener implements SelectListAdapter.OnSelectListener {

	final ViewMulti view;

	CitySelectListener(ViewMulti view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {
		// Without a chosen province there is no city array to index, so the tap is ignored.
		if (view.selectedProvince != null) {
			view.areaAdapter.clearItems();
			view.selectedCity = view.selectedProvince.getChild()[position];
			view.areaAdapter.addItems(Arrays.asList(view.selectedCity.getChild()));
			view.areaAdapter.notifyDataSetChanged();
		}
	}

}
