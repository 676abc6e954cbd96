/*
 * Applies each pinch step to the view's shared matrix, pivoting on the view center, then redraws.
 */
package com.alvotia.muti_image_selector.view;

import android.view.ScaleGestureDetector;

/**
 * @description 缩放监听
 */
class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final GestureImageView view;

    ScaleListener(GestureImageView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The factor is the change since the last event, so post-multiplying builds up the zoom;
        // e.g. 1.1 then 1.1 gives 1.21.
        float scaleFactor = detector.getScaleFactor();
        view.matrix.postScale(scaleFactor, scaleFactor, view.centerX, view.centerY);
        view.setImageMatrix(view.matrix);


        return true;
    }
}
