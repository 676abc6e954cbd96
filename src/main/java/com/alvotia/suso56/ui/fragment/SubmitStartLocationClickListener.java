/*
 * Fills the start-point fields of SubmitGoodsInfoFragment from the location held by
 * CustomApplication when a dialog button is pressed. The dialog is dismissed first. If a location
 * exists, its coordinates go into startLatitude and startLongitude, and its address is spread
 * across startAddressView and startDetailAddressView.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.model.LocationInfo;

class SubmitStartLocationClickListener implements DialogInterface.OnClickListener {

    final SubmitGoodsInfoFragment fragment;

    SubmitStartLocationClickListener(SubmitGoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationInfo info = CustomApplication.getInstance().getLocation();
        // When getLocation returns null, only the dismissal happens and the start fields are left
        // untouched.
        if (info != null) {
            fragment.startLatitude = info.getLatitude();
            fragment.startLongitude = info.getLongitude();
            // Addresses longer than 12 characters are split over two fields
            if (info.getAddress().length() <= 12) {
                fragment.startAddressView.setText(info.getAddress());
                fragment.startDetailAddressView.setText("");
                return;
            } else {
                fragment.startAddressView.setText(info.getAddress().substring(0, 12));
                fragment.startDetailAddressView.setText(info.getAddress().substring(12));
                return;
            }
        } else {
            return;
        }
    }
}
