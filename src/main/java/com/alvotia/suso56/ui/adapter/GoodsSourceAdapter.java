/*
 * Shows each Goods item as a row with publisher name, formatted time, avatar, route, distance,
 * truck length, load and truck type, plus call and chat buttons. getView recycles rows through a
 * GoodsSourceViewHolder kept in the view tag. bind fills the views from getItem(position) and
 * attaches a new CallClickListener and ChatClickListener carrying the holder and position. The
 * user field is state shared by both listeners, which overwrite it from UserCache on a click.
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
import com.alvotia.suso56.model.Goods;
import com.alvotia.suso56.model.User;
import com.alvotia.view.roundedImageView.RoundedImageView;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;

public class GoodsSourceAdapter extends BaseListAdapter<Goods> {

    /**
     * Current user as last loaded by a click listener; it stays null until a listener loads it.
     */
    User user;

    public GoodsSourceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsSourceViewHolder holder = null;
        // A missing tag means there is no holder, so the row is inflated again.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.goods_source_item, null);
            holder = new GoodsSourceViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsSourceViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    class GoodsSourceViewHolder {
        // Enclosing adapter, used by the click listeners
        final GoodsSourceAdapter adapter = GoodsSourceAdapter.this;
        private RoundedImageView tradeIcon;
        private TextView name;
        private TextView publishTime;
        private TextView startLocation;
        private TextView endLocation;
        private TextView distance;
        private TextView carLength;
        private TextView carLoad;
        private TextView carType;
        private ImageView line;
        private ImageView callButton;
        private ImageView chatButton;

        /**
         * The constructor is private, so holders are created only by the enclosing adapter in
         * getView.
         */
        private GoodsSourceViewHolder() {}

        public void initViews(View convertView) {
            name = (TextView) convertView.findViewById(R.id.tv_name);
            publishTime = (TextView) convertView.findViewById(R.id.tv_publish_time);
            tradeIcon = (RoundedImageView) convertView.findViewById(R.id.iv_trade_icon);
            startLocation = (TextView) convertView.findViewById(R.id.tv_start_location);
            line = (ImageView) convertView.findViewById(R.id.iv_line);
            endLocation = (TextView) convertView.findViewById(R.id.tv_end_location);
            distance = (TextView) convertView.findViewById(R.id.tv_distance);
            carLength = (TextView) convertView.findViewById(R.id.tv_car_length);
            carLoad = (TextView) convertView.findViewById(R.id.tv_car_load);
            carType = (TextView) convertView.findViewById(R.id.tv_car_type);
            callButton = (ImageView) convertView.findViewById(R.id.iv_call);
            chatButton = (ImageView) convertView.findViewById(R.id.iv_chat);
        }

        private void bind(int position) {
            name.setText(getItem(position).getName());
            publishTime.setText(TimeFormatter.formatTime(getItem(position).getAdd_time()));
            // head_pic goes through ApiUrls.ensureHttpUrl before ImageLoader loads it into the
            // rounded icon.
            ImageLoader.getInstance().display(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), tradeIcon);
            startLocation.setText(getItem(position).getGoods_start());
            endLocation.setText(getItem(position).getGoods_end());
            // Each format string from resources receives one value: dis, car_length or
            // goods_weight.
            distance.setText(String.format(getContext().getString(R.string.distance), getItem(position).getDis()));
            carLength.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));
            carLoad.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // car_style is used directly as an index into the models_style_without_limit array. It
            // must be within 0 to length-1, otherwise an ArrayIndexOutOfBoundsException is thrown.
            carType.setText(getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()]);
            // New listeners are set on every bind, so a recycled row's buttons act on the row's
            // current position and not an earlier one.
            callButton.setOnClickListener(new CallClickListener(this,position));
            chatButton.setOnClickListener(new ChatClickListener(this,position));
        }
    }
}
