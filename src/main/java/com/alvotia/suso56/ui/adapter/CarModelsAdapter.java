/*
 * Shows a fixed array of CarModels as single text rows, one model name per row. A caller marks one
 * row with setSelectedPosition, and getView gives that row a highlight colour and background while
 * every other row gets the grey style. Changing the selection does not redraw anything here, so
 * the caller has to trigger the list refresh.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;

/**
 * 车型适配器
 */
public class CarModelsAdapter extends BaseAdapter {

    private Context context;
    private CarModels[] models;

    /**
     * Starts at -1, which matches no row because positions start at 0, so no row is highlighted
     * until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CarModelsAdapter(Context context, CarModels[] models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.length;
    }

    @Override
    public Object getItem(int position) {
        return models[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled row is used as it is; the text and both style calls below overwrite whatever
        // a previous row left there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_text, null);
        }
        TextView carView = (TextView) convertView.findViewById(R.id.tv_car);
        carView.setText(models[position].getName());

        // Rows are styled by position, so after the selection moves, the old row turns grey only
        // once it is rebound.
        if (selectedPosition == position) {
            carView.setTextColor(context.getResources().getColor(R.color.navigation_top));
            carView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg));
        } else {
            carView.setTextColor(context.getResources().getColor(R.color.route_driver_info_bg));
            carView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rectangle_gray_bg));
        }

        return convertView;
    }

    /**
     * Only stores the index; getView reads it the next time rows are drawn.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
