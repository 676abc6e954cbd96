/*
 * Shows each OftenCity's city name centred in one TextView, and marks a single selected row by its
 * colours. The caller picks that row with setSelectedPosition. Setting the field does not refresh
 * the list, so the change appears only after notifyDataSetChanged.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OftenCity;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    List<OftenCity> cities;
    Context context;
    /**
     * Index of the highlighted row. It defaults to 0, so the first city is highlighted until this
     * is changed. A value outside 0 to count-1 highlights no row.
     */
    private int selectedPosition = 0;// 选中的位置

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public CityAdapter(List<OftenCity> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder = null;
        // Rows are recycled: a row is inflated only when convertView is null, and its holder is
        // stored in the view tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_area_item, null);
            holder = new CityViewHolder();
            holder.cityText = (TextView) convertView.findViewById(R.id.tvPCA);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        // Text, gravity and both colours are set on every bind, so a recycled row never keeps
        // another row's look.
        holder.cityText.setText(cities.get(position).getCityname());
        holder.cityText.setGravity(Gravity.CENTER);
        // The selected row gets a white background and navigation_top text. Other rows get a
        // transparent background and the route_driver_info_bg text color.
        if (selectedPosition == position) {
            holder.cityText.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.cityText.setTextColor(context.getResources().getColor(R.color.navigation_top));
        } else {
            holder.cityText.setBackgroundColor(Color.TRANSPARENT);
            holder.cityText.setTextColor(context.getResources().getColor(R.color.route_driver_info_bg));
        }
        return convertView;
    }

    class CityViewHolder {
        TextView cityText;
    }
}
