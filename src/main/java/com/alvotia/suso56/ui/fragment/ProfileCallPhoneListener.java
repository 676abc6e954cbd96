/*
 * Places a phone call to the number that was picked from an action sheet of the profile's numbers.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.alvotia.widget.ActionSheet;

/**
 * 拨打电话点击事件
 */
class ProfileCallPhoneListener implements ActionSheet.ChoiceListener {
    final ShipperProfileFragment fragment;
    final String[] phoneNumbers;

    @Override
    public void onChoice(int position) {
        // The choice position indexes phoneNumbers directly, so a position outside the array
        // throws. The CALL action dials at once and needs the CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder())
                .append("tel:")
                .append(phoneNumbers[position]).toString()));
        fragment.startActivity(intent);
    }

    ProfileCallPhoneListener(ShipperProfileFragment fragment, String[] phoneNumbers) {
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
    }
}
