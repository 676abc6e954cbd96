/*
 * OK-button handler for the withdrawal success dialog; it finishes the fragment held by its parent
 * listener with an empty result Intent.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

class WithdrawResultOkListener implements DialogInterface.OnClickListener {

    final WithdrawResultListener parent;

    WithdrawResultOkListener(WithdrawResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.finishWithResult(new Intent());
    }
}
