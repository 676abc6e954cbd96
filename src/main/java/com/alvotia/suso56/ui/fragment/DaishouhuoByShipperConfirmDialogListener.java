package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DaishouhuoByShipperConfirmDialogListener implements DialogInterface.OnClickListener {
	final DriverDaishouhuoFragmentByShipper fragment;

	DaishouhuoByShipperConfirmDialogListener(DriverDaishouhuoFragmentByShipper fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses the dialog, then sends the receipt reminder for the fragment's current order.
		dialog.dismiss();
		fragment.requestOrder(fragment.order.getId());
	}
}
