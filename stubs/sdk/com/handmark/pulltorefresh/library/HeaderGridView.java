// Stand-in for the HeaderGridView of the app's copy of the Handmark Android-PullToRefresh library (a GridView with header rows).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView that shows header views above its items, each header spanning a whole row. The
 * adapter given to {@link #setAdapter} is wrapped: each header takes the positions of one row
 * (not clickable), and the items follow.
 */
public class HeaderGridView extends GridView {

    private final ArrayList<View> headerRows = new ArrayList<View>();
    private HeaderAdapter headerAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a view as a full-width row above the items (and above any earlier header). */
    public void addHeaderView(View v) {
        FrameLayout row = new FullWidthRow(getContext());
        if (v.getLayoutParams() == null) {
            row.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            row.addView(v);
        }
        headerRows.add(row);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (headerAdapter != null) {
            headerAdapter.release();
        }
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The number of columns is only known once measured; the header rows take that many
        // positions each.
        int columns = getNumColumns();
        if (headerAdapter != null && columns > 0 && columns != headerAdapter.columns) {
            headerAdapter.columns = columns;
            headerAdapter.notifyDataSetChanged();
        }
    }

    /** Holds one header and measures it to the grid's inner width instead of a column's. */
    private class FullWidthRow extends FrameLayout {

        FullWidthRow(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** An empty cell that takes the height of the header in its row. */
    private static class RowFiller extends View {

        private final View header;

        RowFiller(Context context, View header) {
            super(context);
            this.header = header;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /** Puts the header rows in front of the items of the wrapped adapter. */
    private class HeaderAdapter extends BaseAdapter {

        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        int columns = 1;

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int headerPositions() {
            return headerRows.size() * columns;
        }

        @Override
        public int getCount() {
            return headerPositions() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int headers = headerPositions();
            return position < headers ? null : adapter.getItem(position - headers);
        }

        @Override
        public long getItemId(int position) {
            int headers = headerPositions();
            return position < headers ? -1 : adapter.getItemId(position - headers);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerPositions();
            return position < headers ? ITEM_VIEW_TYPE_HEADER_OR_FOOTER : adapter.getItemViewType(position - headers);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headers = headerPositions();
            if (position >= headers) {
                return adapter.getView(position - headers, convertView, parent);
            }
            if (position % columns == 0) {
                return headerRows.get(position / columns);
            }
            // The rest of a header's row: empty cells as high as the header, so the next row
            // starts below it.
            View filler = new RowFiller(getContext(), headerRows.get(position / columns));
            filler.setVisibility(View.INVISIBLE);
            return filler;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return headerRows.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int headers = headerPositions();
            return position >= headers && adapter.isEnabled(position - headers);
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
