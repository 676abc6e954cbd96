/*
 * Applies a car model picked in the wheel dialog to DriverSubmitInfoFragment. The model becomes
 * fragment.carModels, whose id the confirm step sends, and its name fills carModelsView, or an
 * empty string for a null pick.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.CarModels;

import picker.CarModelWheelDialog;

class DriverSubmitCarModelListener
    implements CarModelWheelDialog.CarModelSelectListener<CarModels>
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitCarModelListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(CarModels model)
    {
        fragment.carModels = model;
        fragment.carModelsView.setText(fragment.carModels != null ? fragment.carModels.getName() : "");
    }
}
