package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class CancelDaizhifuConfirmListener implements DialogInterface.OnClickListener {

    final ShipperDaizhifuByShipperFragment fragment;

    CancelDaizhifuConfirmListener(ShipperDaizhifuByShipperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the payment reminder, which uses the id of the fragment's current
        // orderDetail.
        dialog.dismiss();
        fragment.loadOrderDetail(fragment.orderDetail.getId());
    }
}
