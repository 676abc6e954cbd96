/*
 * Applies a car model picked in the car-model wheel dialog to DriverRegistInfoFragment. It stores
 * the model as selectedModel, whose id the confirm step later sends, toasts that id and shows the
 * model's name in carModelsText.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.CarModels;

import picker.CarModelWheelDialog;

class DriverRegistCarModelListener
    implements CarModelWheelDialog.CarModelSelectListener<CarModels>
{
    final DriverRegistInfoFragment fragment;

    DriverRegistCarModelListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(CarModels model)
    {
        fragment.selectedModel = model;
        AppBaseActivity.showToast((new StringBuilder()).append("").append(fragment.selectedModel.getId()).toString());
        fragment.carModelsText.setText(fragment.selectedModel != null ? fragment.selectedModel.getName() : "");
    }
}
