package com.alvotia.suso56.ui.fragment;

import app.common.BitmapPicker;
import com.alvotia.widget.ActionSheet;

class ShipperUploadPosPhotoListener implements ActionSheet.ChoiceListener {
    final ShipperUploadPosFragment fragment;

    ShipperUploadPosPhotoListener(ShipperUploadPosFragment paramShipperUploadPosFragment) {
        fragment = paramShipperUploadPosFragment;
    }

    @Override
    public void onChoice(int paramInt) {
        // Choice 0 opens the camera and choice 1 the gallery. Any other index does nothing.
        if (paramInt == 0) {
            BitmapPicker.openCamera(fragment.getActivity());
        }
        // The body always returns, so this loop acts as a single check.
        while (paramInt != 1) {
            return;
        }
        BitmapPicker.openGallery(fragment.getActivity());
    }
}
