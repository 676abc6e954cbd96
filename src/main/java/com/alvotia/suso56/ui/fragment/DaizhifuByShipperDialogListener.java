/*
 * Dialog button handler that dismisses the dialog first, then asks the
 * DriverDaizhifuByShipperFragment to cancel the order it currently holds, whichever button was
 * pressed.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DaizhifuByShipperDialogListener implements DialogInterface.OnClickListener {
	final DriverDaizhifuByShipperFragment fragment;

	DaizhifuByShipperDialogListener(DriverDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.requestCancelOrder(fragment.order.getId());
	}
}
