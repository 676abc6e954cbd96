/*
 * Dialog button handler for DriverDaiquerenFragment that dismisses the dialog, then calls the
 * fragment's static callRemindOrder with the fragment and its current order's id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DriverDaiquerenCancelDialogListener implements DialogInterface.OnClickListener {
    final DriverDaiquerenFragment fragment;

    DriverDaiquerenCancelDialogListener(DriverDaiquerenFragment driverDaiquerenFragment) {
        this.fragment = driverDaiquerenFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // fragment.order must be set before this click, since its id is read here.
        DriverDaiquerenFragment.callRemindOrder(fragment, fragment.order.getId());
    }
}
