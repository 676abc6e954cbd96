/*
 * Dialog button handler that fills the send-goods start point from the app-wide current location,
 * setting the fragment's start coordinates and its two start text views.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class SendGoodsSecondLocationListener implements DialogInterface.OnClickListener {

	final SendGoodsFragment fragment;

	SendGoodsSecondLocationListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		LocationInfo info = CustomApplication.getInstance().getLocation();
		// A null location or an empty address leaves the start fields unchanged and only shows an
		// error toast.
		if (info != null && !TextUtils.isEmpty(info.getAddress())) {
			fragment.startLatitude = info.getLatitude();
			fragment.startLongitude = info.getLongitude();
			// Addresses longer than 12 characters are split: 12 characters go to the address view
			// and the rest to the detail view. For example, 15 characters split 12 and 3.
			if (info.getAddress().length() <= 12) {
				fragment.startAddressView.setText(info.getAddress());
				fragment.startDetailView.setText("");
			} else {
				fragment.startAddressView.setText(info.getAddress().substring(0, 12));
				fragment.startDetailView.setText(info.getAddress().substring(12));
			}
		} else {
			AppBaseActivity.showToast("当前位置信息有误！");
		}
	}
}
