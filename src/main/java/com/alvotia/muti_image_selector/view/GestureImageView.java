/*
 * Image view that draws its drawable through its own matrix and routes touches through a scale
 * detector and a gesture detector. The view owns the matrix and the center point; the listeners it
 * creates change them in place and push the result with setImageMatrix. onSizeChanged centers the
 * drawable at its intrinsic size and records the view center that scaling pivots on.
 */
package com.alvotia.muti_image_selector.view;

import android.content.Context;
import android.graphics.Matrix;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class GestureImageView extends ImageView {
    private static final String TAG = "GestureImageView";

    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;
    private static final float MAX_SCALE = 3.0f;
    private static final float MIN_SCALE = 0.3f;
    private float scale = 1.0f;

    Matrix matrix;
    int centerX;
    int centerY;
    private float lastFocusX;
    private float lastFocusY;
    private float lastTouchX;
    private float lastTouchY;
    private int touchSlop;


    public GestureImageView(Context context) {
        super(context);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();

        // The MATRIX scale type makes the view draw through the image matrix, which the gesture
        // listeners change.
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetectorCompat(context, new GestureListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {

            if (getDrawable() != null) {
                final int intrinsicWidth = getDrawable().getIntrinsicWidth();
                final int intrinsicHeight = getDrawable().getIntrinsicHeight();
                // This offset centers the unscaled drawable; e.g. a 200 px image in a 1000 px view
                // starts at 400. A drawable larger than the view gets a negative offset.
                int left = (w - intrinsicWidth) / 2;
                int top = (h - intrinsicHeight) / 2;

                matrix.setTranslate(left, top);
                setImageMatrix(matrix);
            }

            centerX = w / 2;
            centerY = h / 2;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isFinish = false;

        isFinish = scaleDetector.onTouchEvent(event);
        // The gesture detector is called on the left of the ||, so it sees every event even after
        // the scale detector has consumed it.
        isFinish = gestureDetector.onTouchEvent(event) || isFinish;
        if (isFinish) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }


}
