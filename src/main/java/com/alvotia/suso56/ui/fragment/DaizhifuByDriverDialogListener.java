package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DaizhifuByDriverDialogListener implements DialogInterface.OnClickListener {
	final DriverDaizhifuByDriverFragment fragment;

	DaizhifuByDriverDialogListener(DriverDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any button of this dialog starts the cancel request for the fragment's current order.
		fragment.requestCancelOrder(fragment.order.getId());
	}
}
