/*
 * When the dialog button it is attached to is clicked, it closes the dialog and then asks
 * ShipperDaizhifuByDriverFragment to send a pay reminder for the id of its current orderDetail.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DriverConfirmDialogListener implements DialogInterface.OnClickListener {
    final ShipperDaizhifuByDriverFragment fragment;

    DriverConfirmDialogListener(ShipperDaizhifuByDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requestRemindPay(fragment.orderDetail.getId());
    }
}
