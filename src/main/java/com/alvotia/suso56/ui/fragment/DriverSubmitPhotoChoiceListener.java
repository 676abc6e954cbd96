/*
 * Maps the action-sheet choice to a picture source: index 0 opens the camera and index 1 opens the
 * gallery through BitmapPicker, and any other index does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.ActionSheet;

import app.common.BitmapPicker;

class DriverSubmitPhotoChoiceListener
    implements ActionSheet.ChoiceListener
{
    final DriverSubmitPhotoPickListener parent;

    DriverSubmitPhotoChoiceListener(DriverSubmitPhotoPickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onChoice(int i)
    {
        if(i == 0)
            BitmapPicker.openCamera(parent.fragment.getActivity());
        else
        if(i == 1)
            BitmapPicker.openGallery(parent.fragment.getActivity());
    }
}
