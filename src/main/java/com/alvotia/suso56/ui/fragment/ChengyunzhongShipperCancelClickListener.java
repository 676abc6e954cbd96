package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * 提醒送货
 */
class ChengyunzhongShipperCancelClickListener implements android.content.DialogInterface.OnClickListener
{

    final ShipperChengyunzhongByShipperFragment fragment;

    ChengyunzhongShipperCancelClickListener(ShipperChengyunzhongByShipperFragment shipperFragment)
    {
        fragment = shipperFragment;
    }

	/**
	 * The dialog is dismissed before the delivery reminder is sent. fragment.order must be non-null
	 * here.
	 */
	public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requestOrderDetail(fragment.order.getId());
	}
}
