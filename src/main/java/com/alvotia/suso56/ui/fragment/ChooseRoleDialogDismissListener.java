/*
 * Second-button handler for a NormalDialog on the role screen. It dismisses the dialog it was
 * constructed with, not the view passed to onClick2.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.NormalDialog;

class ChooseRoleDialogDismissListener implements NormalDialog.NormalButtonListener{

    final ChooseRoleFragment fragment;
    final NormalDialog dialog;

    ChooseRoleDialogDismissListener(ChooseRoleFragment fragment,NormalDialog dialog){
        this.fragment=fragment;
        this.dialog=dialog;
    }

    @Override
    public void onClick2(NormalDialog view){
        dialog.dismiss();
    }
}
