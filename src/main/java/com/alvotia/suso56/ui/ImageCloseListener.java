/*
 * Finishes the image detail activity once the smooth image view reports state 2; it ignores every
 * other state.
 */
package com.alvotia.suso56.ui;

import com.alvotia.view.SmoothImageView;

class ImageCloseListener implements SmoothImageView.OnStateChangedListener {
    final ImageViewDetailActivity activity;

    ImageCloseListener(ImageViewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 2) {
            activity.finish();
        }
    }
}
