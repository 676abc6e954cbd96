/*
 * Passes an area tap in ViewMulti on to the view's select listener, along with the province and
 * city the view currently holds.
 */
package com.alvotia.view.expandtableview;

import com.alvotia.suso56.model.Area;

import java.util.Arrays;

class AreaSelectListener implements SelectListAdapter.OnSelectListener {

	final ViewMulti view;

	AreaSelectListener(ViewMulti view) {
		this.view = view;
	}

	@Override
	public void onSelect(int position) {
		if (view.selectListener != null) {
			// The position indexes the current city's areas, so the area list must have been
			// filled from that same city.
			view.selectListener.onAreaSelected(view.selectedProvince, view.selectedCity,
					(Area) Arrays.asList(view.selectedCity.getChild()).get(position));
		}
	}

}
