/*
 * Turns the picked distance label into the distance filter string for the nearby-car list, then
 * calls loadData(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.view.expandtableview.ViewSingle;

class CarSourceNearbyDistanceListener implements ViewSingle.SingleSelectListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyDistanceListener(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int position) {
		fragment.tabView.collapse();
		String distance = fragment.distanceNames.get(position);
		// "不限" maps to "999999". Each km label maps to its bare number, for example "40km" to
		// "40". A label not listed here leaves distance unchanged, but the reload still happens.
		if (distance.equals("不限")) {
			fragment.distance = "999999";
		} else if (distance.equals("20km")) {
			fragment.distance = "20";
		} else if (distance.equals("40km")) {
			fragment.distance = "40";
		} else if (distance.equals("60km")) {
			fragment.distance = "60";
		} else if (distance.equals("80km")) {
			fragment.distance = "80";
		} else if (distance.equals("100km")) {
			fragment.distance = "100";
		}

		fragment.loadData(true);
	}
}
