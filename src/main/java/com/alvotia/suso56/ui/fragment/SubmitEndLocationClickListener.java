/*
 * Fills the end-point fields of SubmitGoodsInfoFragment from the location held by
 * CustomApplication when a dialog button is pressed. The dialog is dismissed first. If a location
 * exists, its coordinates go into endLatitude and endLongitude, and its address is spread across
 * endAddressView and endDetailAddressView.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.model.LocationInfo;

class SubmitEndLocationClickListener implements DialogInterface.OnClickListener {

    final SubmitGoodsInfoFragment fragment;

    SubmitEndLocationClickListener(SubmitGoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationInfo info = CustomApplication.getInstance().getLocation();
        // With no location available, the dialog is still dismissed and the end fields keep their
        // previous values.
        if (info != null) {
            fragment.endLatitude = info.getLatitude();
            fragment.endLongitude = info.getLongitude();
            // Addresses longer than 12 characters are split over two fields
            if (info.getAddress().length() <= 12) {
                fragment.endAddressView.setText(info.getAddress());
                fragment.endDetailAddressView.setText("");
                return;
            } else {
                fragment.endAddressView.setText(info.getAddress().substring(0, 12));
                fragment.endDetailAddressView.setText(info.getAddress().substring(12));
                return;
            }
        } else {
            return;
        }
    }
}
