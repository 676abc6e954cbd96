/*
 * Animation that changes the content view's height linearly with the interpolated time, starting
 * from a start height and moving by a signed delta.
 */
package com.alvotia.view;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 描述：动画 <br>
 */
class ExpandAnimation extends Animation {
    final int startHeight;
    final int heightDelta;
    final ExpandToggleListener owner;

    ExpandAnimation(ExpandToggleListener owner, int startHeight, int heightDelta) {
        this.owner = owner;
        this.startHeight = startHeight;
        this.heightDelta = heightDelta;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Example: a start of 120 and a delta of 280 at time 0.5 give 260.
        owner.expandText.contentView.setHeight((int) (startHeight + heightDelta * interpolatedTime));
    }
}
