/*
 * Action-sheet handler for DriverUploadNavFragment: choice 0 opens the camera and choice 1 opens
 * the gallery through BitmapPicker, both with the fragment's activity; any other position does
 * nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.ActionSheet;

import app.common.BitmapPicker;

class UploadNavPicChoiceListener implements ActionSheet.ChoiceListener {

    final DriverUploadNavFragment fragment;

    UploadNavPicChoiceListener(DriverUploadNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int position) {
        if (position == 0) {
            BitmapPicker.openCamera(fragment.getActivity());
        } else if (position == 1) {
            BitmapPicker.openGallery(fragment.getActivity());
        }
    }

}
