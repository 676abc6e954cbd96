/*
 * ViewPager whose touch paging can be turned off. When disabled, it neither intercepts nor handles
 * touches, so children still get them and the page stays put. Paging starts enabled.
 */
package com.alvotia.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：可禁止滚动的ViewPager <br>
 */
public class UnScrollViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent mv) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(mv);
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        // Only touch handling is gated, so setCurrentItem still changes pages while paging is
        // disabled.
        scrollEnabled = enabled;
    }
}
