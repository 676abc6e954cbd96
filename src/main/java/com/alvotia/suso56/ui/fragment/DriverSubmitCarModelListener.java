package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.CarModels;

import picker.CarModelWheelDialog;

class DriverSubmitCarModelListener
    implements CarModelWheelDialog.CarModelSelectListener<CarModels>
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitCarModelListener(DriverSubmitInfoFragment driversubmitinfofragment)
    {
        fragment = driversubmitinfofragment;
    }

    @Override
    public void onSelected(CarModels carmodels)
    {
        // carModels may stay null; submission then falls back to the user's stored style id.
        fragment.carModels = carmodels;
        fragment.carModelsView.setText(fragment.carModels != null ? fragment.carModels.getName() : "");
    }
}
