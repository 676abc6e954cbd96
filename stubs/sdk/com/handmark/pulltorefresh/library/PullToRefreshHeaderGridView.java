// Stand-in for a PullToRefreshBase subclass from the app's copy of the Handmark Android-PullToRefresh library, hosting a HeaderGridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Hosts a {@link HeaderGridView}. The layout's attributes (numColumns, spacing, ...) apply to the
 * grid, which gets the id android.R.id.list.
 */
public class PullToRefreshHeaderGridView extends PullToRefreshAdapterViewBase<HeaderGridView> {

    public PullToRefreshHeaderGridView(Context context) {
        super(context);
    }

    public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HeaderGridView createRefreshableView(Context context, AttributeSet attrs) {
        HeaderGridView gridView = new HeaderGridView(context, attrs);
        gridView.setId(android.R.id.list);
        return gridView;
    }
}
