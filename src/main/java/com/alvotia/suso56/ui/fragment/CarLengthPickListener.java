/*
 * Takes the string chosen in the car-length wheel dialog and writes it both to the fragment's
 * picData field and to its car-length text view.
 */
package com.alvotia.suso56.ui.fragment;

import picker.CarLengthWheelDialog;

class CarLengthPickListener implements CarLengthWheelDialog.CarLengthSelectListener<String> {

    final DriverSubmitInfomationFragment fragment;

    CarLengthPickListener(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String data) {
        fragment.picData = data;
        fragment.carLengthView.setText(data);
    }

}
