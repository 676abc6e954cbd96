/*
 * Draws a row of tab titles for a ViewPager, one TextView per page, inside a horizontal scroll
 * view. setViewPager installs PageListener and builds the tabs through notifyDataSetChanged.
 * PageListener then feeds currentPosition and currentPositionOffset as the pager scrolls, keeps
 * the strip scrolled to the moving tab and redraws. onDraw paints the indicator between the
 * current and next tab, an underline across the strip and dividers between tabs. The selected
 * colour follows selectedPosition, which changes only in notifyDataSetChanged and onPageSelected.
 */
package com.alvotia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的顶部标签栏：标题取自适配器的 getPageTitle，当前页标签下画指示条，
 * 当前页标题使用选中颜色
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    /**
     * Read by TabClickListener and CurrentPageScrollListener.
     */
    ViewPager pager;
    /**
     * The page whose title takes the selected colour.
     */
    int selectedPosition;
    /**
     * The page the indicator starts from while scrolling, and how far it has moved to the next.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int tabCount;

    private Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    /**
     * When true, every tab gets weight 1 and no side padding, so tabs share the width. Otherwise
     * each tab wraps its title plus tabPadding on both sides.
     */
    private boolean shouldExpand;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPadding;
    private int textSize;
    /**
     * Last value passed to scrollTo, so a repeated offset does not scroll again.
     */
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        super(context);
        init();
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Stretches the tab row to the viewport width when the tabs are narrower, which the expand
        // mode relies on.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and the indicator, underline and dividers are all
        // drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(getContext());
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorHeight = dp(8);
        underlineHeight = dp(2);
        dividerPadding = dp(12);
        tabPadding = dp(24);
        // Kept in pixels and applied with COMPLEX_UNIT_PX in updateTabStyles.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The pager's adapter must be set first; one tab is made per page.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // This replaces whatever page-change listener the pager had.
        pager.setOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so calling this after the adapter's count or titles
        // change is enough.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, i);
        }
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
        // Scrolls to the current tab once the tabs have been laid out.
        getViewTreeObserver().addOnGlobalLayoutListener(new CurrentPageScrollListener(this));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(i == selectedPosition ? selectedTextColor : textColor);
        }
    }

    /**
     * Scrolls the strip so the tab at position, moved on by offset pixels, sits near the left.
     */
    void scrollToChild(int position, int offset) {
        if (tabCount == 0) {
            return;
        }
        // For example, a tab left of 300px with a 50px offset gives 350, less two tab paddings
        // (48dp) so the previous tab shows. Only the first tab at rest, with position 0 and offset
        // 0, scrolls to exactly its left edge.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            // Keeps one tab's padding of the previous tab in view.
            newScrollX -= tabPadding * 2;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();

        // Indicator under the current tab, sliding towards the next while the pager scrolls.
        rectPaint.setColor(indicatorColor);
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While the pager is between pages, each edge moves linearly toward the next tab's. With
        // the current tab at 0–100, the next at 100–220 and an offset of 0.5, the indicator spans
        // 50–160. The last tab has no next tab, so it is not interpolated.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

        // Underline across the whole strip.
        rectPaint.setColor(underlineColor);
        // Spans the tab container's width, so it also runs under tabs scrolled out of view.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // Dividers between tabs.
        dividerPaint.setColor(dividerColor);
        // Draws tabCount − 1 dividers, one at the right edge of every tab except the last.
        for (int i = 0; i < tabCount - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            // The scroll offset is the fraction of the current tab's width; for example, 0.25 of a
            // 200px tab is 50px.
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When the swipe settles, the strip snaps to the current tab with no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Resetting the offset makes the indicator jump under the selected tab at once.
            // onPageScrolled moves it again if scrolling continues.
            selectedPosition = position;
            currentPosition = position;
            currentPositionOffset = 0f;
            updateTabStyles();
            invalidate();
        }
    }

    /**
     * Draw-only settings just invalidate, while settings that change the tab views go through
     * updateTabStyles.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        // Switching between weighted and wrapped widths needs a new layout, not only a redraw.
        requestLayout();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }
}
