package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DriverRegistDateListener
    implements DatePickerDialog.OnDateSetListener
{
    final DriverRegistInfoFragment fragment;

    DriverRegistDateListener(DriverRegistInfoFragment driverregistinfofragment)
    {
        fragment = driverregistinfofragment;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // Only the year is kept; the month and day arguments j and k are ignored.
        fragment.factoryYearText.setText(String.valueOf(i));
    }
}
