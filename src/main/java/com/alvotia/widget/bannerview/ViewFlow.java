/*
 * Pages through an adapter's views one full width at a time, by swipe or by a timed turn, looping
 * past either end. It keeps 2 × sideBuffer + 1 children laid side by side with the current page in
 * the middle, and rests scrolled onto that middle child. A turn slides over a neighbour with a
 * Scroller stepped by a main-thread Handler; finishSnap then moves currentPosition, and reload
 * rebuilds every child around it. The touch methods, the auto-flow runnable and setSelection all
 * go through snapBy or reload, and every page change is reported to the attached
 * CircleFlowIndicator as the wrapped position.
 */
package com.alvotia.widget.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的轮播视图：每页占满整个控件，左右滑动或定时自动翻到下一页，首尾循环。
 * 位置可以超出适配器的数量，按数量取余得到页，所以可以从很大的位置开始向两边翻。
 */
public class ViewFlow extends AdapterView<Adapter> {

    /**
     * Length of a slide in milliseconds; FRAME_DELAY is the wait between its steps.
     */
    private static final int SNAP_DURATION = 400;
    private static final int FRAME_DELAY = 16;

    private Adapter adapter;
    /**
     * Pages kept loaded on each side of the current one.
     */
    private int sideBuffer = 2;
    private long timeSpan = 3000;
    /**
     * Current position, before wrapping to the adapter's count.
     */
    private int currentPosition;
    private CircleFlowIndicator indicator;
    private boolean autoFlow;
    /**
     * Loaded pages, from currentPosition - sideBuffer to currentPosition + sideBuffer.
     */
    private List<View> loadedViews = new ArrayList<View>();

    private Scroller scroller;
    /**
     * Bound to the main looper, so both runnables, and the scroll and reload calls they make, run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int touchSlop;
    private float lastMotionX;
    private boolean dragging;
    /**
     * Pages to move once the running snap ends: -1, 0 or 1.
     */
    private int pendingMove;

    /**
     * Turns one page forward, then schedules itself again; startAutoFlow and the end of a touch
     * post it, while a touch down and detaching remove it.
     */
    private final Runnable autoFlowRunnable = new Runnable() {
        @Override
        public void run() {
            snapBy(1);
            handler.postDelayed(this, timeSpan);
        }
    };

    /**
     * Moves the scroll to the Scroller's value about every 16 ms until the Scroller reports it is
     * done, then lets finishSnap apply the pending move.
     */
    private final Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                handler.postDelayed(this, FRAME_DELAY);
            } else {
                finishSnap();
            }
        }
    };

    public ViewFlow(Context context) {
        super(context);
        init();
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        scroller = new Scroller(getContext());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        currentPosition = 0;
        reload();
    }

    @Override
    public View getSelectedView() {
        // The current page is the middle child of the loaded list.
        return loadedViews.isEmpty() ? null : loadedViews.get(sideBuffer);
    }

    /**
     * Shows the page at this position, wrapped to the adapter's count, without animation.
     */
    @Override
    public void setSelection(int position) {
        // Stopping the running slide and clearing pendingMove keeps finishSnap from moving away
        // from the new position later.
        scroller.forceFinished(true);
        handler.removeCallbacks(snapRunnable);
        pendingMove = 0;
        currentPosition = position;
        reload();
    }

    /**
     * Changing the buffer changes how many children exist, so all pages are rebuilt.
     */
    public void setmSideBuffer(int sideBuffer) {
        this.sideBuffer = sideBuffer;
        reload();
    }

    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        indicator.setViewFlow(this);
        // The indicator is told the page at once, since reload only reports to an indicator that
        // is already attached.
        indicator.onSwitched(wrap(currentPosition));
    }

    /**
     * Milliseconds between automatic page turns.
     */
    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void startAutoFlow() {
        autoFlow = true;
        // Removing first keeps repeated calls from queuing more than one turn.
        handler.removeCallbacks(autoFlowRunnable);
        handler.postDelayed(autoFlowRunnable, timeSpan);
    }

    /**
     * The adapter's count; 0 without an adapter.
     */
    int getViewsCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private int wrap(int position) {
        int count = getViewsCount();
        if (count == 0) {
            return 0;
        }
        // Java's % keeps the sign of the dividend, so with 5 pages −7 % 5 is −2, which becomes 3.
        int wrapped = position % count;
        return wrapped < 0 ? wrapped + count : wrapped;
    }

    /**
     * Rebuilds the loaded pages around currentPosition and shows the current one.
     */
    private void reload() {
        // Children are always created fresh, with no view passed for reuse, for positions
        // currentPosition − sideBuffer through currentPosition + sideBuffer; with 3 pages, a
        // buffer of 2 and position 0, that is pages 1, 2, 0, 1, 2.
        removeAllViewsInLayout();
        loadedViews.clear();
        if (getViewsCount() > 0) {
            for (int offset = -sideBuffer; offset <= sideBuffer; offset++) {
                View child = adapter.getView(wrap(currentPosition + offset), null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                }
                // Adds without requesting a layout for each child; the single requestLayout below
                // covers them all.
                addViewInLayout(child, -1, params, true);
                loadedViews.add(child);
            }
        }
        // Before the first layout the width is 0, so this rests at 0; onLayout sets the middle
        // offset once the width is known.
        scrollTo(sideBuffer * getWidth(), 0);
        if (indicator != null) {
            indicator.onSwitched(wrap(currentPosition));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Every child is measured to exactly the view's own size, so each page fills it.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i sits i widths from the left, so scrolling by sideBuffer widths shows the
            // middle child.
            child.layout(i * width, 0, (i + 1) * width, child.getMeasuredHeight());
        }
        // A running slide or drag owns the scroll position, so the scroll is only reset while
        // neither is in progress.
        if (scroller.isFinished() && !dragging) {
            scrollTo(sideBuffer * width, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing both runnables stops the handler from calling into a detached view; autoFlow
        // stays set, so attaching again restarts the turns.
        handler.removeCallbacks(autoFlowRunnable);
        handler.removeCallbacks(snapRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoFlow) {
            startAutoFlow();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                // A touch landing during a slide is taken from the children at once, so it can
                // stop the slide.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the finger moves past the touch slop, the gesture is taken from the
                // children; lastMotionX is reset so the drag starts from here.
                if (Math.abs(ev.getX() - lastMotionX) > touchSlop) {
                    dragging = true;
                    lastMotionX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getViewsCount() == 0) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops the automatic turns until it ends.
                handler.removeCallbacks(autoFlowRunnable);
                // A slide in progress ends where it would have: finishSnap applies its pending
                // page at once, so the drag starts from the new middle.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    handler.removeCallbacks(snapRunnable);
                    finishSnap();
                }
                lastMotionX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls right towards the next
                // page.
                int dx = (int) (lastMotionX - ev.getX());
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    lastMotionX = ev.getX();
                    // The scroll is kept within the loaded children, from 0 to the last child's
                    // offset.
                    int maxScroll = (loadedViews.size() - 1) * getWidth();
                    scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + dx)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past a third of the width turns the page, otherwise it settles back.
                int delta = getScrollX() - sideBuffer * getWidth();
                // With a 900 px width the limit is 300: a delta of 350 turns forward, −350 turns
                // back, and 120 settles back on the current page.
                if (delta > getWidth() / 3) {
                    snapBy(1);
                } else if (delta < -getWidth() / 3) {
                    snapBy(-1);
                } else {
                    snapBy(0);
                }
                // The auto-flow timer restarts from the full time span after each touch, but only
                // once startAutoFlow has been called.
                if (autoFlow) {
                    handler.removeCallbacks(autoFlowRunnable);
                    handler.postDelayed(autoFlowRunnable, timeSpan);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Slides to the next (1), previous (-1) or current (0) page.
     */
    private void snapBy(int move) {
        if (getViewsCount() == 0) {
            return;
        }
        // A slide still running is finished first and its page applied, so the new target is
        // measured from the rebuilt middle.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            handler.removeCallbacks(snapRunnable);
            finishSnap();
        }
        pendingMove = move;
        int width = getWidth();
        if (width == 0 || sideBuffer == 0) {
            // Nothing to slide over: the page changes at once.
            finishSnap();
            return;
        }
        // The target is the middle child's offset moved by one width; with a buffer of 2 and a
        // width of 900, moving forward slides to 2700.
        int target = (sideBuffer + pendingMove) * width;
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, SNAP_DURATION);
        handler.postDelayed(snapRunnable, FRAME_DELAY);
    }

    private void finishSnap() {
        // Only the end of a slide changes the page; a move of 0 just lands exactly on the middle
        // child again.
        if (pendingMove != 0) {
            currentPosition += pendingMove;
            pendingMove = 0;
            reload();
        } else {
            scrollTo(sideBuffer * getWidth(), 0);
        }
    }
}
