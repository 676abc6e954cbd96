/*
 * Applies a choice from the two-column filter to the car-source list, then collapses the tab view
 * and calls loadData(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.R;
import com.alvotia.view.expandtableview.ViewDouble;

class CarSourceSpinnerListener implements ViewDouble.DoubleSelectListener {
	final CarSourceFragment fragment;

	CarSourceSpinnerListener(CarSourceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelected(int left, int right) {
		// The left column picks the filter and the right column picks the value. For left 0, right
		// indexes the models_length_without_limit array, so right 2 stores its third string in
		// length. For left 1 and 2, the index itself becomes style or weight. Any other left value
		// changes nothing, but the list still reloads.
		switch (left) {
			case 0:
				fragment.length = fragment.getResources().getStringArray(R.array.models_length_without_limit)[right];
				break;
			case 1:
				fragment.style = right;
				break;
			case 2:
				fragment.weight = right;
				break;
			default:
				break;
		}
		fragment.expandTabView.collapse();
		fragment.loadData(true);
	}
}
