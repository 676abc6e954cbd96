/*
 * OK-button handler for the withdrawal success dialog; it finishes the fragment held by the parent
 * listener with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

class WithdrawSuccessOkListener implements DialogInterface.OnClickListener {

    final WithdrawSuccessListener parent;

    WithdrawSuccessOkListener(WithdrawSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.finishWithResult(new Intent());
    }
}
