/*
 * Dialog button handler that closes the dialog and opens an action sheet listing the upload_pic
 * string-array entries. The choice goes to PickImageListener, which reaches the fragment through
 * this object's field, so the entries' order must match its index 0 and 1 checks.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.R;

class UploadPicClickListener implements DialogInterface.OnClickListener {
    final  DriverIdentityFragment fragment;

    UploadPicClickListener(DriverIdentityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        com.alvotia.widget.ActionSheet.show(fragment.getActivity(), fragment.getActivity().getResources().getStringArray(R.array.upload_pic), new PickImageListener(this), null);

    }
}
