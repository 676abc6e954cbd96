/*
 * Handles a car-length pick from the wheel dialog by storing the string in fragment.factoryYear
 * and showing it in carLengthText.
 */
package com.alvotia.suso56.ui.fragment;

import picker.CarLengthWheelDialog;

class DriverRegistInputListener
    implements CarLengthWheelDialog.CarLengthSelectListener<String>
{
    final DriverRegistInfoFragment fragment;

    DriverRegistInputListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String s)
    {
        fragment.factoryYear = s;
        fragment.carLengthText.setText(s);
    }
}
