package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DaizhifuByDriverDialogListener implements DialogInterface.OnClickListener {
	final DriverDaizhifuByDriverFragment fragment;

	DaizhifuByDriverDialogListener(DriverDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button of this dialog starts the pay request for the fragment's current order.
		fragment.requestByDriverPay(fragment.order.getId());
	}
}
