package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DriverSubmitDateListener
    implements DatePickerDialog.OnDateSetListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitDateListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // Only the year is kept; the month and day are ignored.
        fragment.factoryYearView.setText(String.valueOf(year));
    }
}
