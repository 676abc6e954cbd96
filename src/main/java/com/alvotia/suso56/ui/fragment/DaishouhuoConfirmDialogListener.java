package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DaishouhuoConfirmDialogListener implements DialogInterface.OnClickListener {
    final DriverDaishouhuoFragment fragment;

    DaishouhuoConfirmDialogListener(DriverDaishouhuoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses the dialog, then sends the receipt reminder for the fragment's current order.
        dialog.dismiss();
        DriverDaishouhuoFragment.callRemindReceive(fragment, fragment.order.getId());
    }
}
