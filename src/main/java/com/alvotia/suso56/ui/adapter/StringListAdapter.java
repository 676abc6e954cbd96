/*
 * Shows a fixed String array as single-text rows and highlights the row whose position equals
 * selectedPosition, giving it white text on the rounded_rectangle_orange background; every other
 * row gets the navigation_top color on rounded_rectangle_orange_edge.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class StringListAdapter extends BaseAdapter {

    private Context context;
    private String[] items;

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public StringListAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int i) {
        return items[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are, and the text view is looked up again on each
        // call; both style branches set color and background, so no old highlight survives.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_single_text, null);
        }
        TextView view = (TextView) convertView.findViewById(R.id.tv_text);
        view.setText(items[position]);
        if (selectedPosition == position) {
            view.setTextColor(context.getResources().getColor(R.color.white));
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_rectangle_orange));
        } else {
            view.setTextColor(context.getResources().getColor(R.color.navigation_top));
            view.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_rectangle_orange_edge));
        }

        return convertView;
    }

    /**
     * Only stores the value; rows change when the list redraws them, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
