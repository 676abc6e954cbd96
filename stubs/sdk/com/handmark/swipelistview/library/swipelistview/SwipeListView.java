// Stand-in for the SwipeListView library's SwipeListView: a plain ListView without the swipe gesture.
package com.handmark.swipelistview.library.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView whose rows could be swiped open to show their actions. Without the swipe gesture no
 * row is ever open.
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the rows that are swiped open; as none can be opened, there is nothing to close. */
    public void closeOpenedItems() {
    }
}
