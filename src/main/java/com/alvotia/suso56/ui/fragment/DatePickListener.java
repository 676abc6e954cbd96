/*
 * Date-picker callback that takes only the year of the chosen date and shows it, converted with
 * String.valueOf, in the fragment's factory-year view, which the submit step reads.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickListener implements DatePickerDialog.OnDateSetListener {

    final DriverSubmitInfomationFragment fragment;

    DatePickListener(DriverSubmitInfomationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        fragment.factoryYearView.setText(String.valueOf(year));
    }

}
