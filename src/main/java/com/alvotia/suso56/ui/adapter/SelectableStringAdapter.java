/*
 * Shows an array of strings as layout_text rows and highlights one chosen index with its own text
 * color and background. setSelectedIndex only stores the index; the new styling appears when rows
 * are next drawn through getView.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;

public class SelectableStringAdapter extends BaseAdapter{

    private Context context;
    private String[] items;
    /**
     * -1 matches no position, so nothing is highlighted until an index is set.
     */
    private int selectedIndex = -1;

    public SelectableStringAdapter(Context context, String[] items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are used as they are, and the text view is looked up again on every call
        // because no holder is kept.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_text, null);
        TextView t = (TextView) convertView.findViewById(R.id.tv_car);
        t.setText(items[position]);
        // Both branches set the color and the background, so a recycled row that was highlighted
        // loses the highlight when it is bound to another position.
        if(selectedIndex==position){
            t.setTextColor(context.getResources().getColor(R.color.navigation_top));
            t.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg));
        }else{
            t.setTextColor(context.getResources().getColor(R.color.route_driver_info_bg));
            t.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_gray_bg));
        }
        return convertView;
    }
    public void setSelectedIndex(int index){
        selectedIndex = index;
    }
}
