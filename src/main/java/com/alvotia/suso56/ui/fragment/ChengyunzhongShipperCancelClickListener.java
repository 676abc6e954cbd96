package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * 取消运单
 */
class ChengyunzhongShipperCancelClickListener implements android.content.DialogInterface.OnClickListener
{

    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperCancelClickListener(ShipperChengyunzhongByShipperFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	/**
	 * The dialog is dismissed before the cancel request is sent. fragment.order must be non-null
	 * here.
	 */
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShipperChengyunzhongByShipperFragment.cancelOrder(fragment, fragment.order.getId());
	}
}
