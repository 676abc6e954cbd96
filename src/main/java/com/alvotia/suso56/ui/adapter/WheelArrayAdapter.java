/*
 * Wheel picker adapter over a list of items, drawn in choose_wheel_item with the text in
 * tv_item_name. Strings show as themselves and CarModels by getName; any other type gets null
 * text. itemAt returns the raw item at a chosen index.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;

import java.util.List;

import wheel.WheelTextAdapter;

public class WheelArrayAdapter<T> extends WheelTextAdapter {

    private List<T> items;

    /**
     * Holds the item that getItemText was last asked for and is overwritten on each call.
     */
    private T current;

    public WheelArrayAdapter(Context context, List<T> items, int  currentItem, int maxsize, int minsize) {
        super(context, R.layout.choose_wheel_item, 0, currentItem, maxsize, minsize);
        this.items = items;
        setItemTextResource(R.id.tv_item_name);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public T itemAt(int index) {
        return items.get(index);
    }

    @Override
    public CharSequence getItemText(int index) {
        // Reads the list directly, so the index must lie in the range 0 to getItemsCount() - 1.
        current = items.get(index);
        if (current instanceof String) {
            return String.valueOf(current);
        } else if (current instanceof CarModels) {
            return ((CarModels) current).getName();
        } else {
            return null;
        }
    }
}
