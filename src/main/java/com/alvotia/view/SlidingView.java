/*
 * Slide-to-confirm bar. The user drags a white slider from the left edge, and releasing it within
 * 10 px of its end position locks it there. The next draw then shows the success text and calls
 * the listener once. Releasing earlier snaps the slider back to the start. Once completed, the
 * view still consumes touches but ignores them.
 */
package com.alvotia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alvotia.suso56.R;

public class SlidingView extends View {
    private Paint backgroundPaint, sliderPaint, leftPaint, textPaint;
    private float width, height;

    private float unlockTextWidth, successTextWidth;
    private String unlockText = "滑动获取验证码", successText = "已发送验证码";
    private float sliderWidth = 0.0f;
    /**
     * Left edge of the slider in px; touch handling keeps it between 0 and width minus
     * sliderWidth.
     */
    private float sliderX = 0.0f;
    /**
     * unlocked is set when the finger is released at the end. completed is set by the first draw
     * after that, and nothing in this class clears it.
     */
    private boolean unlocked = false, completed = false;
    private OnScrollCompletedListener listener;

    public SlidingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SlidingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingView(Context context) {
        this(context, null);
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(getResources().getColor(R.color.normal_division_color));
        sliderPaint = new Paint();
        sliderPaint.setAntiAlias(true);
        sliderPaint.setColor(Color.WHITE);
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(getResources().getColor(R.color.navigation_top));
        textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(40);
        textPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureSize(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Example: AT_MOST 150 gives 150, AT_MOST 600 gives 200, UNSPECIFIED gives 200, and EXACTLY
     * keeps the given size.
     */
    private int measureSize(int measureSpec) {
        int defaultSize = 200;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            defaultSize = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            defaultSize = Math.min(defaultSize, size);
        }
        return defaultSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        // The slider takes a fifth of the width, for example 100 px on a 500 px view. The text
        // widths are measured at the paint's size of 40 so the texts can be centered.
        sliderWidth = width / 5;
        unlockTextWidth = textPaint.measureText(unlockText);
        successTextWidth = textPaint.measureText(successText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        // The prompt is drawn only until the slider's right edge reaches the prompt's left edge.
        // With width 500, slider 100 and text 200 wide, the text starts at 150, so it shows while
        // sliderX is 50 or less.
        if (sliderX + sliderWidth <= width / 2 - unlockTextWidth / 2) {
            canvas.drawText(unlockText, width / 2 - unlockTextWidth / 2, height / 2 + 15, textPaint);
        }
        canvas.drawRect(sliderX, 0, sliderX + sliderWidth, height, sliderPaint);
        canvas.drawRect(0, 0, sliderX, height, leftPaint);

        if (unlocked) {
            canvas.drawCircle(sliderX + sliderWidth / 2, height / 2, sliderWidth / 4, leftPaint);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(40);
            canvas.drawText(successText, width / 2 - successTextWidth / 2, height / 2 + 15, textPaint);
            // Setting completed before the callback makes later redraws skip it, so the listener
            // runs once, from the draw pass rather than the touch handler.
            boolean firstCompletion = !completed;
            completed = true;
            if (firstCompletion && listener != null) {
                listener.onScrollCompleted();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!completed) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The slider's left edge follows the finger's x, clamped to the track: with
                    // width 500 and slider 100, x 450 becomes 400.
                    sliderX = event.getX() < 0 ? 0 : event.getX();
                    if (sliderX >= width - sliderWidth) {
                        sliderX = width - sliderWidth;
                    }
                    invalidate();// 不断绘制View
                    break;
                case MotionEvent.ACTION_UP:
                    // 松手时按位置停在终点或回到起始位置
                    if (sliderX >= width - sliderWidth - 10) {
                        // With width 500 and slider 100, a release at sliderX 390 or more snaps to
                        // 400 and unlocks; anything less returns to 0.
                        sliderX = width - sliderWidth;
                        unlocked = true;
                        // 解锁成功
                    } else {
                        // 回到初始位置
                        sliderX = 0.0f;
                        unlocked = false;
                    }
                    invalidate();
                    break;
            }
        }
        // Returning true unconditionally keeps move and up events coming after the down.
        return true;
    }

    public interface OnScrollCompletedListener {
        public void onScrollCompleted();
    }

    public void setOnScrollCompletedListener(OnScrollCompletedListener listener) {
        this.listener = listener;
    }
}
