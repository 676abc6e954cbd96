/*
 * Abstract list adapter base that holds an item list, a context and an optional extra of type Q.
 * It supplies count, item and id, and leaves getView to subclasses.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T, Q> extends BaseAdapter {

    private List<T> items;
    private Context context;
    private Q extra;
    public BaseListAdapter() {

    }


    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public BaseListAdapter(List<T> objects, Context context, Q q) {
        this.items = objects;
        this.context = context;
        this.extra = q;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so an adapter built with the no-argument constructor shows
        // zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }
}
