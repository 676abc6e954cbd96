package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DriverRegistDateListener
    implements DatePickerDialog.OnDateSetListener
{
    final DriverRegistInfoFragment fragment;

    DriverRegistDateListener(DriverRegistInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        // Only the year is kept; the month and day are ignored.
        fragment.factoryYearText.setText(String.valueOf(year));
    }
}
