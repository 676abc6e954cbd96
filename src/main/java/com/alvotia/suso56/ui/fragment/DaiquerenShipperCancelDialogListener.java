/*
 * Dialog button handler that cancels the pending order. It dismisses the dialog, then calls
 * fragment.cancelOrder with the id of fragment.order, which must be non-null when the button is
 * clicked.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * 取消运单
 */
class DaiquerenShipperCancelDialogListener implements android.content.DialogInterface.OnClickListener
{

    final ShipperDaiquerenFragment fragment;

    DaiquerenShipperCancelDialogListener(ShipperDaiquerenFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.cancelOrder(fragment.order.getId());
	}
}
