/*
 * Animates an image between its original place on screen and a fit to the whole view.
 * setOriginalBounds must be called before transformIn so the start rectangle is known. transformIn
 * and transformOut run a ValueAnimator over fraction, and each update invalidates the view. onDraw
 * then paints a black background with its alpha taken from fraction, plus the image clipped and
 * scaled between the start and end rectangles. When an animation ends, the listener receives the
 * state constant.
 */
package com.alvotia.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 查看大图：图片从原来在屏幕上的位置和大小平滑放大到全屏（transformIn），
 * 退出时再缩回原处（transformOut），背景由透明渐变为黑色
 */
public class SmoothImageView extends ImageView {

    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;

    private static final long DURATION = 300;

    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;

    /**
     * 0 shows the image at its original bounds, 1 fitted to the whole view.
     */
    private float fraction = 1f;
    /**
     * True while animating and after transformOut ends; while it is false, onDraw falls back to
     * ImageView.
     */
    private boolean transforming;
    private OnStateChangedListener listener;
    private RectF clipRect = new RectF();

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The image's size and its top-left corner on screen before it was opened.
     */
    public void setOriginalBounds(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void transformIn() {
        startTransform(STATE_TRANSFORM_IN, 0f, 1f);
    }

    public void transformOut() {
        // Starts from the current fraction, so exiting during the entry animation shrinks from
        // wherever the image is.
        startTransform(STATE_TRANSFORM_OUT, fraction, 0f);
    }

    private void startTransform(final int state, float from, float to) {
        transforming = true;
        fraction = from;
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After transformIn the view draws as a plain ImageView again.
                transforming = state == STATE_TRANSFORM_OUT;
                invalidate();
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Background alpha follows fraction, so 0.5 gives 127.
        canvas.drawColor(Color.argb((int) (255 * fraction), 0, 0, 0));
        Drawable drawable = getDrawable();
        if (!transforming || drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            super.onDraw(canvas);
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        float vw = getWidth();
        float vh = getHeight();

        // Start: the original bounds relative to this view, the image centre-cropped into them.
        int[] location = new int[2];
        // The original location is in screen coordinates, so it is shifted by this view's own
        // screen position.
        getLocationOnScreen(location);
        float startLeft = originalLocationX - location[0];
        float startTop = originalLocationY - location[1];
        // An unset (0) original size falls back to the intrinsic size, which makes startScale 1.
        float startWidth = originalWidth > 0 ? originalWidth : dw;
        float startHeight = originalHeight > 0 ? originalHeight : dh;
        // The larger ratio covers the original box, like centre crop. A 200×100 image in a 100×100
        // box scales by 1, and 50px hang outside the clip on each side.
        float startScale = Math.max(startWidth / dw, startHeight / dh);

        // End: the image fitted and centred in the view.
        float endScale = Math.min(vw / dw, vh / dh);
        float endWidth = dw * endScale;
        float endHeight = dh * endScale;
        float endLeft = (vw - endWidth) / 2f;
        float endTop = (vh - endHeight) / 2f;

        // Position, size and scale move linearly from start at fraction 0 to end at fraction 1.
        float left = startLeft + (endLeft - startLeft) * fraction;
        float top = startTop + (endTop - startTop) * fraction;
        float width = startWidth + (endWidth - startWidth) * fraction;
        float height = startHeight + (endHeight - startHeight) * fraction;
        float scale = startScale + (endScale - startScale) * fraction;

        clipRect.set(left, top, left + width, top + height);
        int save = canvas.save();
        canvas.clipRect(clipRect);
        float imageLeft = left + (width - dw * scale) / 2f;
        float imageTop = top + (height - dh * scale) / 2f;
        canvas.translate(imageLeft, imageTop);
        canvas.scale(scale, scale);
        // The drawable is drawn at its intrinsic size, and the canvas scale does the resizing.
        drawable.setBounds(0, 0, (int) dw, (int) dh);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Gets STATE_TRANSFORM_IN or STATE_TRANSFORM_OUT when that animation has ended.
     */
    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }
}
