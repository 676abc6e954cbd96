/*
 * Turns a list of P into centred text rows for one picker column. Each row's colours depend on
 * selectedPosition and on type, and both are read inside getView, so a row is only recoloured when
 * it is drawn again.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.P;

import java.util.List;

/**
 * One column of the area picker (province, city or area) that highlights the entry at
 * selectedPosition, which is 0 by default. Type 1 marks the province column, whose rows that are
 * not selected take the page background, as the frequent-city tab does when it is not chosen.
 */
public class AreaAdapter extends BaseAdapter {

    List<P> items;
    Context context;
    private int type;
    private int selectedPosition = 0;// 选中的位置

    /**
     * Only stores the index. The rows change the next time getView runs; -1 selects no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AreaAdapter(List<P> items, Context context) {
        // The two-argument form uses type 0, so rows that are not selected get a white background
        // with route_driver_info_bg text.
        this(items, context, 0);
    }

    public AreaAdapter(List<P> items, Context context, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        // items must be non-null, since size is called on it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder = null;
        // A recycled row keeps its holder in the tag, so findViewById runs only once for each
        // inflated view.
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters from the XML are dropped
            // and the list supplies its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_area_item, null);
            holder = new AreaViewHolder();
            holder.areaText = (TextView) convertView.findViewById(R.id.tvPCA);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        holder.areaText.setText(items.get(position).getName());
        // Gravity is set on every bind, not only at inflation, so each row is centred whatever the
        // recycled view held before.
        holder.areaText.setGravity(Gravity.CENTER);
        // Example with type 1 and selectedPosition 2: row 2 is white with navigation_top text,
        // while rows 0 and 1 get app_bg_color with black text.
        if (selectedPosition == position) {
            holder.areaText.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.areaText.setTextColor(context.getResources().getColor(R.color.navigation_top));
        } else if (type == 1) {
            // 省份列：未选中的行使用页面底色
            holder.areaText.setBackgroundColor(context.getResources().getColor(R.color.app_bg_color));
            holder.areaText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.areaText.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.areaText.setTextColor(context.getResources().getColor(R.color.route_driver_info_bg));
        }
        return convertView;
    }

    class AreaViewHolder {
        TextView areaText;
    }
}
