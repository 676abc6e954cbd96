/*
 * Shows shipper trade entries with publish time, start and end, and vehicle details, and reports a
 * tapped row to an optional ShipperTradeSelectListener. Rows are recycled through a holder stored
 * as the view tag. Each bind records the row's position so the click handler can look up the trade
 * that row is showing.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShipperTrade;

import app.common.TimeFormatter;

public class ShipperTradeAdapter extends BaseListAdapter<ShipperTrade> {
    private ShipperTradeSelectListener listener;

    public void setListener(ShipperTradeSelectListener listener) {
        this.listener = listener;
    }

    public ShipperTradeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A tagged row is reused; otherwise the item layout is inflated and a new holder is wired
        // and attached.
        ShipperTradeViewHolder holder;
        if (convertView != null && convertView.getTag() != null) {
            holder = (ShipperTradeViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dispatch_goods_item, null);
            holder = new ShipperTradeViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }
        holder.bind(position);
        return convertView;
    }

    private class ShipperTradeViewHolder implements View.OnClickListener {
        private TextView publishTime;
        private TextView startLocation;
        private ImageView line;
        private TextView endLocation;
        private TextView carLength;
        private TextView carLoad;
        private TextView carType;
        private View itemLayout;
        /**
         * Updated on every bind so that a recycled row reports the trade it currently shows.
         */
        private int position;

        private void bindViews(View itemView) {
            publishTime = (TextView) itemView.findViewById(R.id.tv_publish_time);
            startLocation = (TextView) itemView.findViewById(R.id.tv_start_location);
            line = (ImageView) itemView.findViewById(R.id.iv_line);
            endLocation = (TextView) itemView.findViewById(R.id.tv_end_location);
            carLength = (TextView) itemView.findViewById(R.id.tv_car_length);
            carLoad = (TextView) itemView.findViewById(R.id.tv_car_load);
            carType = (TextView) itemView.findViewById(R.id.tv_car_type);
            itemLayout = itemView.findViewById(R.id.ll_root);
            // Only the root layout is clickable; the child views have no listeners of their own.
            itemLayout.setOnClickListener(this);
        }

        private void bind(int position) {
            this.position = position;
            publishTime.setText(TimeFormatter.format(getItem(position).getAdd_time()));//发布时间
            startLocation.setText(getItem(position).getGoods_start());//起点
            endLocation.setText(getItem(position).getGoods_end());//终点
            // Length and weight are placed into format strings taken from resources, so their
            // wording and units live in the resource files.
            carLength.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));//车长
            carLoad.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // A car style of 0 shows a fixed label. Any other value is used as an index into the
            // models_style_without_limit array, so it must lie within that array's length.
            carType.setText(getItem(position).getCar_style() != 0 ? getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()] : "车型不限");
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ll_root) {
                if (listener != null) {
                    // With no listener set, taps are ignored.
                    listener.onShipperTradeSelected(getItem(position));
                }
            }
        }
    }

    public interface ShipperTradeSelectListener {
        public void onShipperTradeSelected(ShipperTrade trade);
    }

}
