/*
 * Closes the dialog it is attached to, then shows an ActionSheet of the upload_pic string array.
 * The choices are handled by DriverPicSourceChoiceListener, which reaches ShipperIdentityFragment
 * through this listener.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class PicSourceDialogListener implements DialogInterface.OnClickListener {

    final ShipperIdentityFragment fragment;

    PicSourceDialogListener(ShipperIdentityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        ActionSheet.show(fragment.getActivity(), fragment.getActivity().getResources().getStringArray(R.array
                        .upload_pic),
                new DriverPicSourceChoiceListener(this), null);
    }
}
