/*
 * Acts on a picture-source action sheet for ShipperIdentityFragment, using the fragment's activity
 * as host. Through BitmapPicker, position 0 opens the camera and position 1 opens the gallery; any
 * other position is ignored.
 */
package com.alvotia.suso56.ui.fragment;

import app.common.BitmapPicker;

import com.alvotia.widget.ActionSheet;

class IdentityPicSourceChoiceListener implements ActionSheet.ChoiceListener {

    final ShipperIdentityFragment fragment;

    IdentityPicSourceChoiceListener(ShipperIdentityFragment fragment) {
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
