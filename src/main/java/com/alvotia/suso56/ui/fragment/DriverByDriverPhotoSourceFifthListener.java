/*
 * Handles the photo-source action sheet for DriverChengyunzhongByDriverFragment by opening the
 * camera or the gallery with the fragment's host activity.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.ActionSheet;

import app.common.BitmapPicker;

class DriverByDriverPhotoSourceFifthListener implements ActionSheet.ChoiceListener {
    final DriverChengyunzhongByDriverFragment fragment;

    DriverByDriverPhotoSourceFifthListener(DriverChengyunzhongByDriverFragment driverChengyunzhongByDriverFragment) {
        this.fragment = driverChengyunzhongByDriverFragment;
    }

    @Override
    public void onChoice(int which) {
        // Index 0 opens the camera and index 1 opens the gallery; any other index falls through
        // and nothing happens.
        if (which == 0) {
            BitmapPicker.openCamera(fragment.getActivity());
        } else if (which == 1) {
            BitmapPicker.openGallery(fragment.getActivity());
        }
    }
}
