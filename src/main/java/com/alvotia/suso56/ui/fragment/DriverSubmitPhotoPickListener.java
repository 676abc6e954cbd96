/*
 * Closes the dialog whose button was pressed, then opens an ActionSheet listing the upload_pic
 * string array. The picked index goes to a DriverSubmitPhotoChoiceListener, which opens the camera
 * or the gallery.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

import com.alvotia.suso56.R;
import com.alvotia.widget.ActionSheet;

class DriverSubmitPhotoPickListener
    implements DialogInterface.OnClickListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitPhotoPickListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        ActionSheet.show(fragment.getActivity(), fragment.getActivity().getResources().getStringArray(R.array.upload_pic), new DriverSubmitPhotoChoiceListener(this), null);
    }
}
