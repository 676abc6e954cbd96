/*
 * Handles a car-length pick from the wheel dialog. The string is stored in fragment.picData and
 * shown in carLengthView, which the confirm step reads.
 */
package com.alvotia.suso56.ui.fragment;

import picker.CarLengthWheelDialog;

class DriverSubmitPlateListener
    implements CarLengthWheelDialog.CarLengthSelectListener<String>
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitPlateListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(String s)
    {
        fragment.picData = s;
        fragment.carLengthView.setText(s);
    }
}
