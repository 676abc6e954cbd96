package com.alvotia.muti_image_selector.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Consumes down, scroll and double-tap events for GestureImageView.
 */
class GestureListener extends GestureDetector.SimpleOnGestureListener {

    final GestureImageView view;

    /** Notified when a double-tap occurs.
     *
     * @param e The down motion event of the first tap of the double-tap.
     * @return true if the event is consumed, else false
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {

        view.matrix.postScale(1, 1, view.centerX, view.centerY);
        view.setImageMatrix(view.matrix);
        return true;
    }

    GestureListener(GestureImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here is what lets the detector go on to report scroll and double-tap for
        // this gesture.
        return true;
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Scroll is consumed without moving the image.
        return true;
    }

}
