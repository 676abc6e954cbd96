/*
 * Confirm button of the no-bank-card notice; it has no other effect.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

/**
 * "确定" on the no-bank-card notice: only closes the dialog.
 */
class MoneyOutDismissListener implements DialogInterface.OnClickListener {

    final MoneyOutFragment fragment;

    MoneyOutDismissListener(MoneyOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
