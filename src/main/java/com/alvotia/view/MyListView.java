/*
 * Measures a ListView at the full height of all its rows, so a ScrollView around it does the
 * scrolling.
 */
package com.alvotia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可放在 ScrollView 中的 ListView：高度按全部行测量，自身不滚动
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can carry makes ListView measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Width is measured as given; only the height spec is replaced.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
