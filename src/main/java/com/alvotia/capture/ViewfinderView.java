// Stands in for the ZXing capture demo's ViewfinderView, which the scan screen lays over the camera preview.
package com.alvotia.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The scan frame: laid over the camera preview, it darkens everything outside a centred square where the
 * code is to be held.
 */
public final class ViewfinderView extends View {

    /**
     * Colours are ARGB ints, so the mask's low alpha leaves the camera preview visible through it,
     * while the frame colour is fully opaque.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    /** The square's side as a share of the view's shorter side. */
    private static final float FRAME_SHARE = 0.75f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws so onDraw allocates nothing; it is recomputed from the current size on
     * every pass.
     */
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the viewfinder afresh. */
    public void drawViewfinder() {
        // invalidate() schedules onDraw, and since nothing is cached the square always follows the
        // view's present size.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For a 1080 by 1920 view: side = 1080 × 0.75 = 810, left = (1080 − 810) / 2 = 135, top =
        // (1920 − 810) / 2 = 555, so the square spans 135,555 to 945,1365.
        int side = (int) (Math.min(width, height) * FRAME_SHARE);
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four bands cover everything outside the square without overlapping: top and bottom run
        // full width, left and right sit only beside the square. The inside stays clear and the
        // alpha never doubles.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels, so the border has the same physical thickness at any screen
        // density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }
}
