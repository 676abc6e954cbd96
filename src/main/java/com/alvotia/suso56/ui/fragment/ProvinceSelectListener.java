/*
 * Handles a pick in the city wheel of the violation query: it stores the picked city's code and
 * writes the province and city names into the area row.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.JuheProvince;

import picker.CityWheelDialog;

/**
 * Picked city of the violation query: its code is what the query sends, and the row shows
 * "province-city".
 */
class ProvinceSelectListener implements CityWheelDialog.OnPickListener<JuheProvince> {

	final LllegalQueryFragment fragment;

	ProvinceSelectListener(LllegalQueryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPicked(JuheProvince province, int provinceIndex, int cityIndex) {
		// cityIndex indexes the picked province's own city array; provinceIndex is unused because
		// the province itself is passed.
		JuheProvince.City city = province.getCitys()[cityIndex];
		fragment.cityCode = city.getCity_code();
		fragment.startLocationView.setText(String.format(LllegalQueryFragment.LOCATION_FORMAT,
				province.getProvince(), city.getCity_name()));
	}
}
