/*
 * Dialog button handler that only dismisses the dialog; the stored DispatchInfoFragment reference
 * is not used by the click.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DispatchInfoFragment fragment;
    DismissClickListener(DispatchInfoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
