/*
 * Draws one dot per page of a ViewFlow, filled white for the shown page and half-transparent white
 * for the rest, in a row centred in the view. ViewFlow hands itself over through setViewFlow and
 * reports each page change through onSwitched. The dot count is read from it on every measure and
 * draw, and onSwitched asks for a new layout only when that count no longer matches the one last
 * measured.
 */
package com.alvotia.widget.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播的圆点指示器：每页一个圆点，当前页为实心白点，其余为半透明白点，整体居中
 */
public class CircleFlowIndicator extends View {

    private ViewFlow viewFlow;
    /**
     * The index of the dot drawn with activePaint, as last given to onSwitched.
     */
    private int currentPosition;
    /**
     * The dot count the current size was measured for; onSwitched compares against it because the
     * wanted width grows with the count.
     */
    private int measuredCount;
    private float radius;
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleFlowIndicator(Context context) {
        super(context);
        init();
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Three dp converted to pixels, so on a density-2 screen the radius is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(0xFFFFFFFF);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x88FFFFFF);
    }

    /**
     * ViewFlow calls this from setFlowIndicator; the dot count is its adapter's count.
     */
    void setViewFlow(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
        requestLayout();
        invalidate();
    }

    /**
     * ViewFlow calls this with the wrapped position of the page now shown.
     */
    void onSwitched(int position) {
        currentPosition = position;
        if (count() != measuredCount) {
            requestLayout();
        }
        invalidate();
    }

    private int count() {
        return viewFlow == null ? 0 : viewFlow.getViewsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        measuredCount = count;
        // Each dot takes one diameter and each gap between dots another, so with 3 dots of radius
        // 6 the wanted width is 36 + 24 = 60 plus padding.
        int wantedWidth = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * radius * 2);
        int wantedHeight = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        // Dots are one diameter apart, centred in the view.
        float step = radius * 4;
        float totalWidth = (count - 1) * step;
        // Centres sit 4 radii apart, so for 3 dots of radius 6 in a 60 px view totalWidth is 48
        // and the centres fall at 6, 30 and 54.
        float startX = (getWidth() - totalWidth) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * step, centerY, radius,
                    i == currentPosition ? activePaint : inactivePaint);
        }
    }
}
