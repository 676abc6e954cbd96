/*
 * Draws a filled circle behind a TextView's own text and keeps the view square so the circle fills
 * it. circlePaint is the only state: setBackgroundColor is redirected to it, and onDraw paints the
 * circle before the TextView draws the text on top.
 */
package com.alvotia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆形数字角标：文字居中画在一个实心圆上，setBackgroundColor 设置圆的颜色
 */
public class CircleView extends TextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context) {
        super(context);
        init(true);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White text unless the layout gives its own colour.
        init(attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null);
    }

    private void init(boolean whiteText) {
        circlePaint.setColor(0xFFFC5751);
        setGravity(Gravity.CENTER);
        if (whiteText) {
            setTextColor(Color.WHITE);
        }
    }

    /**
     * The circle takes this colour; the view itself keeps no rectangular background.
     */
    @Override
    public void setBackgroundColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setNotifiText(int num) {
        // Any int is shown as is, including zero and negatives.
        setText(String.valueOf(num));
    }

    /**
     * Square, as wide as the larger of the text's width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: text measuring 30 x 40 px makes a 40 x 40 view.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius uses the smaller side, so a view that ends up non-square still gets a full
        // circle centred in it.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }
}
