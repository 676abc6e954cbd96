/*
 * Dialog button handler that sets DispatchInfoFragment's start point from the app's current
 * location. It stores the start longitude and latitude and splits the address across two views. A
 * null location or an empty address only shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class UseCurrentLocationListener implements DialogInterface.OnClickListener {
    final DispatchInfoFragment fragment;
    UseCurrentLocationListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LocationInfo location = CustomApplication.getInstance().getLocation();
        if (location != null && !TextUtils.isEmpty(location.getAddress()))
        {
            this.fragment.startLongitude = location.getLongitude();
            this.fragment.startLatitude = location.getLatitude();
            // Addresses longer than 12 characters are split at index 12. A 15-character address
            // puts 12 characters in the start view and 3 in the detail view. An address of exactly
            // 12 characters stays whole, and the detail view is cleared.
            if (location.getAddress().length() <= 12)
            {
                this.fragment.startAddressView.setText(location.getAddress());
                this.fragment.startDetailAddressView.setText("");
            }
            else {
                this.fragment.startAddressView.setText(location.getAddress().substring(0,12));
                this.fragment.startDetailAddressView.setText(location.getAddress().substring(12));
            }
        }
        else
        {
            AppBaseActivity.showToast("当前位置信息有误！");
        }
    }
}
