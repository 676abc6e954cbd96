/*
 * Draws a pill-shaped switch whose knob position and open-colour alpha are set by touch and then
 * settled by SlideAnimator. Touch handling runs on the UI thread and writes position and alpha
 * directly while dragging. On release, moveToDest starts a thread that runs SlideAnimator with
 * this view and a SlideSwitchHandler, and that thread redraws through invalidateView. applyState
 * snaps every field to a resting end; it is used on resize and by setState.
 */
package com.alvotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动开关：灰色底为关，主题色底为开。点击切换，拖动后松手按滑块位置决定开关，
 * 动画结束后通知 SlideSwitchListener
 */
public class SlideSwitch extends View {

    private static final int OPEN_COLOR = 0xFFEE6716;
    private static final int CLOSE_COLOR = 0xFFDDDDDD;
    /**
     * A move shorter than this many pixels counts as a tap.
     */
    private static final int TAP_SLOP = 5;

    /**
     * Knob offset from the left edge, between minPosition and maxPosition. SlideAnimator moves it
     * on its own thread.
     */
    volatile int position;
    int minPosition;
    int maxPosition;
    /**
     * Where the last slide ended; a drag is measured from here.
     */
    int startPosition;
    /**
     * Opacity of the open colour over the closed track, 0 closed to 255 open.
     */
    volatile int alpha;
    volatile boolean isOpen;
    SlideSwitchListener listener;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private Handler handler;
    private float downX;
    private boolean dragged;

    public SlideSwitch(Context context) {
        super(context);
        handler = new SlideSwitchHandler(this);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new SlideSwitchHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout the switch is 50 x 28 dp.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        minPosition = 0;
        // The knob is a circle as tall as the view, so it can travel the remaining width.
        maxPosition = Math.max(0, w - h);
        // maxPosition has just changed, so the knob is re-snapped to the correct end for the new
        // size.
        applyState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float radius = h / 2f;
        rect.set(0, 0, w, h);
        paint.setStyle(Paint.Style.FILL);
        // The closed colour is drawn opaque and the open colour over it at the current alpha, so
        // the track fades between the two as the knob moves.
        paint.setColor(CLOSE_COLOR);
        paint.setAlpha(255);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(OPEN_COLOR);
        paint.setAlpha(alpha);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setAlpha(255);
        paint.setColor(Color.WHITE);
        // The knob's diameter is the height less 2/14 of it, which leaves a thin ring of track
        // around it; its centre sits radius px to the right of position.
        float inset = h / 14f;
        canvas.drawCircle(position + radius, radius, radius - inset, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is measured from the press point and added to startPosition, so a drag
                // continues from where the knob rested.
                int dx = (int) (event.getX() - downX);
                if (Math.abs(dx) > TAP_SLOP) {
                    dragged = true;
                }
                position = Math.max(minPosition, Math.min(maxPosition, startPosition + dx));
                // Example: maxPosition 44 and position 30 give alpha 30 * 255 / 44 = 173; a zero
                // range is checked first to avoid dividing by zero.
                alpha = maxPosition == 0 ? 0 : (int) (position * 255.0F / maxPosition);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // Released past the middle ends open, otherwise closed.
                    moveToDest(position > (maxPosition - minPosition) / 2);
                } else {
                    moveToDest(!isOpen);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Slides to the open or closed end on a worker thread; the listener is told when it ends.
     */
    private void moveToDest(boolean open) {
        new Thread(new SlideAnimator(this, open, handler)).start();
    }

    /**
     * Redraws from any thread; SlideAnimator calls it between steps.
     */
    void invalidateView() {
        // postInvalidate is the form of invalidate that may be called off the UI thread.
        postInvalidate();
    }

    /**
     * Sets the state without animation and without telling the listener.
     */
    public void setState(boolean open) {
        isOpen = open;
        applyState();
    }

    private void applyState() {
        position = isOpen ? maxPosition : minPosition;
        startPosition = position;
        alpha = isOpen ? 255 : 0;
        invalidate();
    }

    public void setSlideListener(SlideSwitchListener listener) {
        this.listener = listener;
    }

    public interface SlideSwitchListener {
        void onSwitchOn();

        void onSwitchOff();
    }
}
