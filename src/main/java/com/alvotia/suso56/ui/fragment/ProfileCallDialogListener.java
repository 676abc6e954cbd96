/*
 * Dials the phone number chosen from an ActionSheet: the chosen index picks an entry of
 * phoneNumbers, which becomes a tel: URI for an ACTION_CALL intent started from
 * DriverProfileFragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.widget.ActionSheet;

class ProfileCallDialogListener implements ActionSheet.ChoiceListener {

    ProfileCallDialogListener(DriverProfileFragment fragment, String[] phoneNumbers) {
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onChoice(int index) {
        // The index must lie inside phoneNumbers; choice 1 with two numbers dials the second one.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.phoneNumbers[index]));
        this.fragment.startActivity(intent);
    }

    final String[] phoneNumbers;
    final DriverProfileFragment fragment;


}
