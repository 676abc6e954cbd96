/*
 * Stores the CarModels picked in the wheel dialog on the fragment and shows its name in the
 * car-model view; a null pick clears that text to an empty string.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.CarModels;

import picker.CarModelWheelDialog;

class CarModelPickListener implements CarModelWheelDialog.CarModelSelectListener<CarModels> {

    final DriverSubmitInfomationFragment fragment;

    CarModelPickListener(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(CarModels data) {
        fragment.carModels = data;
        fragment.carModelsView.setText(fragment.carModels != null ? fragment.carModels.getName() : "");
    }

}
