/*
 * Dialog button handler that fills the start point of an EditGoodsSourceFragment from the location
 * held by CustomApplication. It copies latitude and longitude into the start fields and splits the
 * address text over the start address and detail views. A null location or an empty address
 * changes nothing and shows an error toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class UseCurrentLocationClickListener implements DialogInterface.OnClickListener {
    final EditGoodsSourceFragment fragment;

    UseCurrentLocationClickListener(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationInfo locationInfo = CustomApplication.getInstance().getLocation();
        if (locationInfo != null && !TextUtils.isEmpty(locationInfo.getAddress())) {
            fragment.startLatitude = locationInfo.getLatitude();
            fragment.startLongitude = locationInfo.getLongitude();
            // Addresses of up to 12 characters go whole into the address view and the detail view
            // is cleared. Longer ones split at index 12: a 20-character address puts characters
            // 0–11 in the address view and 12–19 in the detail view.
            if (locationInfo.getAddress().length() <= 12) {
                fragment.startAddressView.setText(locationInfo.getAddress());
                fragment.startDetailView.setText("");
            } else {
                fragment.startAddressView.setText(locationInfo.getAddress().substring(0, 12));
                fragment.startDetailView.setText(locationInfo.getAddress().substring(12));
            }
        } else {
            AppBaseActivity.showToast("当前位置信息有误！");
        }
    }
}
