/*
 * Fills the destination of an EditCarSourceFragment from a province/city/area picker choice,
 * writing the joined names to finishLocationView and the chosen area's id to finishCarId.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Province;

import picker.PickerDialogBuilder;

/**
 * 目的地区域选择
 */
class CarSourceDestPickListener implements PickerDialogBuilder.OnPickListener<Province> {
    final EditCarSourceFragment fragment;

    CarSourceDestPickListener(EditCarSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPicked(Province province, int startIndex, int middleIndex, int endIndex) {
        // middleIndex selects the city inside the province and endIndex the area inside that city;
        // province P, city C and area A display as P一C一A.
        String city = province.getChild()[middleIndex].getCity_name();
        String area = province.getChild()[middleIndex].getChild()[endIndex].getArea_name();
        fragment.finishLocationView.setText(String.format("%s一%s一%s", province.getProvince_name(), city, area));
        fragment.finishCarId = province.getChild()[middleIndex].getChild()[endIndex].getArea_id();
    }
}
