/*
 * Dialog button handler that fills the send-goods destination from the app-wide current location,
 * setting the fragment's end coordinates and its two end text views.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class SendGoodsLocationListener implements DialogInterface.OnClickListener {

	final SendGoodsFragment fragment;

	SendGoodsLocationListener(SendGoodsFragment _fragment) {
		fragment = _fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		LocationInfo info = CustomApplication.getInstance().getLocation();
		// A null location or an empty address changes nothing and only shows an error toast.
		if (info != null && !TextUtils.isEmpty(info.getAddress())) {
			fragment.endLatitude = info.getLatitude();
			fragment.endLongitude = info.getLongitude();
			// The first 12 characters go to the address view and the rest to the detail view, so a
			// 20-character address splits 12 and 8.
			if (info.getAddress().length() <= 12) {
				fragment.endAddressView.setText(info.getAddress());
				fragment.endDetailView.setText("");
			} else {
				fragment.endAddressView.setText(info.getAddress().substring(0, 12));
				fragment.endDetailView.setText(info.getAddress().substring(12));
			}
		} else {
			AppBaseActivity.showToast("当前位置信息有误！");
		}
	}
}
