/*
 * Dialog button handler that dismisses the dialog and submits role 1 through submitRole. It takes
 * the phone number and identify_code from the hosting activity's intent extras.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class ChooseRoleCustomerClickListener implements DialogInterface.OnClickListener {
    final ChooseRoleFragment fragment;

    ChooseRoleCustomerClickListener(ChooseRoleFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
        String identify_code=fragment.getActivity().getIntent().getStringExtra("identify_code");
        String phone=fragment.getActivity().getIntent().getStringExtra("phone");
        fragment.submitRole(phone,1,identify_code);
    }
}
