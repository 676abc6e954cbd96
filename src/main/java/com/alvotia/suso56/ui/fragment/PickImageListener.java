/*
 * Maps an action sheet choice to an image source. Index 0 opens the camera and index 1 the gallery
 * through BitmapPicker, both from the identity fragment's activity, which it reaches through the
 * dialog listener that created this object. Any other index does nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.ActionSheet;

import app.common.BitmapPicker;

class PickImageListener implements ActionSheet.ChoiceListener {
    final UploadPicClickListener clickListener;

    PickImageListener(UploadPicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onChoice(int index) {
        if (index == 0) {
            BitmapPicker.openCamera(clickListener.fragment.getActivity());
        } else if (index == 1) {
            BitmapPicker.openGallery(clickListener.fragment.getActivity());
        }
    }
}
