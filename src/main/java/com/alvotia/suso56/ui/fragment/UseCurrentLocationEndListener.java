/*
 * Dialog button handler that sets DispatchInfoFragment's end point from the app's current
 * location. It stores the end longitude and latitude and splits the address across two views.
 * Without a location, or with an empty address, it shows a toast and changes nothing.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class UseCurrentLocationEndListener implements DialogInterface.OnClickListener {
    final DispatchInfoFragment fragment;
    UseCurrentLocationEndListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationInfo location = CustomApplication.getInstance().getLocation();
        if (location != null && !TextUtils.isEmpty(location.getAddress()))
        {
            this.fragment.endLongitude = location.getLongitude();
            this.fragment.endLatitude = location.getLatitude();
            // The first 12 characters go in the address view and the rest in the detail view. A
            // 20-character address gives 12 and 8; an address of 12 or fewer fills the address
            // view and clears the detail view.
            if (location.getAddress().length() <= 12)
            {
                this.fragment.endAddressView.setText(location.getAddress());
                this.fragment.endDetailAddressView.setText("");
            }
            else {
                this.fragment.endAddressView.setText(location.getAddress().substring(0,12));
                this.fragment.endDetailAddressView.setText(location.getAddress().substring(12));
            }
        }
        else
        {
            AppBaseActivity.showToast("当前位置信息有误！");
        }
    }
}
