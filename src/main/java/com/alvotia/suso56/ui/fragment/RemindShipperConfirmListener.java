/*
 * Confirm-button handler for DriverTihuozhongByShipperFragment: closes the dialog first, then
 * calls the fragment's remindDelivery with the id taken from its orderDetail.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class RemindShipperConfirmListener implements DialogInterface.OnClickListener {

    final DriverTihuozhongByShipperFragment fragment;

    RemindShipperConfirmListener(DriverTihuozhongByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.remindDelivery(fragment.orderDetail.getId());
    }

}
