/*
 * Closes the dialog whose button was pressed, whichever button it was. It changes nothing else on
 * SubmitGoodsInfoFragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class SubmitDialogDismissListener implements DialogInterface.OnClickListener {

    final SubmitGoodsInfoFragment fragment;

    SubmitDialogDismissListener(SubmitGoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
