/*
 * Handles a click on a dialog button for the account security fragment by dismissing the dialog
 * and opening ChangePhoneActivity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.alvotia.suso56.ui.ChangePhoneActivity;

class AccountSecurityChangePhoneListener implements DialogInterface.OnClickListener {
    final AccountSecurityFragment fragment;

    AccountSecurityChangePhoneListener(AccountSecurityFragment accountSecurityFragment) {
        this.fragment = accountSecurityFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The fragment's host activity is the Intent's context, so the fragment must still be
        // attached when the click arrives; getActivity() would otherwise return null.
        Intent intent = new Intent(fragment.getActivity(), ChangePhoneActivity.class);
        fragment.startActivity(intent);
    }
}
