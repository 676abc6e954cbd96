/*
 * Maps the action-sheet choice to a photo source: 0 opens the camera, 1 opens the gallery, and any
 * other value does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import app.common.BitmapPicker;
import com.alvotia.widget.ActionSheet;

class ShipperUploadNavPhotoListener implements ActionSheet.ChoiceListener {
    final ShipperUploadNavFragment fragment;

    ShipperUploadNavPhotoListener(ShipperUploadNavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoice(int which) {
        if (which == 0) {
            BitmapPicker.openCamera(fragment.getActivity());
        }
        // This acts as an if, because the body returns on its first pass; choice 0 stops here
        // after the camera call.
        while (which != 1) {
            return;
        }
        BitmapPicker.openGallery(fragment.getActivity());
    }
}
