package com.alvotia.view.expandtableview;

import com.alvotia.suso56.model.CarBean;

import java.util.Arrays;

class CarBeanSelectListener implements SelectListAdapter.OnSelectListener {

	final ViewDouble view;

	CarBeanSelectListener(ViewDouble view) {
		this.view = view;
	}

	/**
	 * Keeps the chosen car and refills the style list with its styles; the style index goes back
	 * to the first of them.
	 */
	@Override
	public void onSelect(int position) {
		view.carPosition = position;
		view.stylePosition = 0;
		view.selectedCar = (CarBean) view.carList.get(position);
		view.styleAdapter.clearItems();
		view.styleAdapter.addItems(Arrays.asList(view.selectedCar.getCarStyles()));
		view.styleAdapter.notifyDataSetChanged();
		
	}

}
