package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DriverSubmitDateListener
    implements DatePickerDialog.OnDateSetListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitDateListener(DriverSubmitInfoFragment driversubmitinfofragment)
    {
        fragment = driversubmitinfofragment;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        // Only the year is kept; the month and day arguments j and k are ignored.
        fragment.factoryYearView.setText(String.valueOf(i));
    }
}
