/*
 * Confirm-button handler for the dialog shown after a successful follow; the click dismisses the
 * dialog it was built with.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.NormalDialog;

class FollowSuccessDialogListener implements NormalDialog.NormalButtonListener {

    final GoodsSourceDetailFollowListener parent;
    final NormalDialog dialog;


    FollowSuccessDialogListener(GoodsSourceDetailFollowListener parent, NormalDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick2(NormalDialog dialog2) {

        // Dismisses the stored dialog; the dialog2 argument passed to the callback is not used.
        dialog.dismiss();

    }
}
