/*
 * Category selection for the nearby-car list. The picked position indexes styleList, and that
 * entry's id becomes style before loadData(true) runs.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.view.expandtableview.ViewSingle;

class CarSourceNearbyCategoryListener implements ViewSingle.SingleSelectListener {
	final CarSourceNearbyFragment fragment;

	CarSourceNearbyCategoryListener(CarSourceNearbyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(int item) {
		fragment.tabView.collapse();
		fragment.style = fragment.styleList.get(item).getId();
		fragment.loadData(true);
	}
}
