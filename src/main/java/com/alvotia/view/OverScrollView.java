/*
 * Lets the user drag a ScrollView past its content edges, using the child's top and bottom padding
 * as the over-scroll areas. onLayout keeps contentView pointing at the first child and posts
 * ScrollToTopRunnable after the first layout; onSizeChanged posts ScrollToTopAlternateRunnable on
 * later size changes. When a touch ends, springBack compares the scroll position with the padding
 * edges. If the position is outside them, it starts scroller and posts ScrollerRunnable.
 */
package com.alvotia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * 可越界拉动的 ScrollView：内容的上下内边距作为越界区域，平时滚动到上内边距处把它藏起来；
 * 拉出越界区域后松手，弹回到内容边缘
 */
public class OverScrollView extends ScrollView {

    private static final int SPRING_BACK_DURATION = 300;

    /**
     * Read by ScrollerRunnable while springing back.
     */
    Scroller scroller;
    /**
     * The single child; its top and bottom padding are the over-scroll areas.
     */
    View contentView;
    /**
     * Makes the initial posted scroll happen once, not on every layout.
     */
    private boolean firstLayout = true;

    public OverScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
            if (firstLayout) {
                firstLayout = false;
                post(new ScrollToTopRunnable(this));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the edges, so the top over-scroll area is hidden again.
        if (contentView != null && oldh != 0) {
            // oldh is 0 at the first sizing, which the first-layout post in onLayout already
            // covers.
            post(new ScrollToTopAlternateRunnable(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && contentView != null) {
            // UP and CANCEL both end a drag, so either one springs back.
            springBack();
        }
        return handled;
    }

    /**
     * Scrolls back out of an over-scroll area that is showing; does nothing otherwise.
     */
    private void springBack() {
        int scrollY = getScrollY();
        int top = contentView.getPaddingTop();
        // For example, with 100px top and bottom padding, a 1000px child and a 500px view, top is
        // 100 and bottom is 400. scrollY 30 springs to 100, and 450 springs to 400. Math.max keeps
        // bottom at top when the child is shorter than the view.
        int bottom = Math.max(top, contentView.getHeight() - contentView.getPaddingBottom() - getHeight());
        int target = scrollY;
        if (scrollY < top) {
            target = top;
        } else if (scrollY > bottom) {
            target = bottom;
        }
        if (target != scrollY) {
            scroller.startScroll(0, scrollY, 0, target - scrollY, SPRING_BACK_DURATION);
            post(new ScrollerRunnable(this));
        }
    }
}
