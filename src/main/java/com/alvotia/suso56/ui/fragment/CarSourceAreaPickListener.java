/*
 * Fills the start location of an EditCarSourceFragment from a province/city/area picker choice,
 * writing the joined names to startLocationView and the chosen area's id to startCarId.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.Province;

import picker.PickerDialogBuilder;

/**
 * 始发地区域选择
 */
class CarSourceAreaPickListener implements PickerDialogBuilder.OnPickListener<Province> {
                             final EditCarSourceFragment fragment;
                             CarSourceAreaPickListener( EditCarSourceFragment fragment){this.fragment=fragment;}

    @Override
    public void onPicked(Province province, int startIndex, int middleIndex, int endIndex) {
        // middleIndex picks the city among the province's children and endIndex the area within
        // that city; province P, city C and area A are shown as P一C一A.
        String city = province.getChild()[middleIndex].getCity_name();
        String area = province.getChild()[middleIndex].getChild()[endIndex].getArea_name();
        fragment.startLocationView.setText(String.format("%s一%s一%s", province.getProvince_name(), city, area));
        fragment.startCarId = province.getChild()[middleIndex].getChild()[endIndex].getArea_id();
    }}
