/*
 * Acts on the picture-source action sheet that PicSourceDialogListener opens, reaching the
 * activity through that listener's fragment. Position 0 opens the camera, position 1 opens the
 * gallery, and any other position does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import app.common.BitmapPicker;

import com.alvotia.widget.ActionSheet;

class DriverPicSourceChoiceListener implements ActionSheet.ChoiceListener {

    final PicSourceDialogListener listener;

    DriverPicSourceChoiceListener(PicSourceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChoice(int position) {
        if (position == 0) {
            BitmapPicker.openCamera(listener.fragment.getActivity());
        } else if (position == 1) {
            BitmapPicker.openGallery(listener.fragment.getActivity());
        }
    }
}
