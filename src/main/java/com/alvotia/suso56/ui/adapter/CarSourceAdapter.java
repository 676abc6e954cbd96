/*
 * Renders published vehicle sources (CarSource) as list rows, with a view holder cached in each
 * row's tag. A row shows the poster's name, avatar, publish time, route start and end, distance,
 * and vehicle length, load and type. Each bind attaches call and chat listeners tied to the holder
 * and position. Those listeners reach the adapter through the holder's adapter field to read the
 * item and context and to store the current user.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarSource;
import com.alvotia.suso56.model.User;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Items and context come from BaseListAdapter through getItem and getContext; this class only adds
 * row rendering.
 */
public class CarSourceAdapter extends BaseListAdapter<CarSource> {

    /**
     * Set by CarSourceCallListener each time the call button is pressed.
     */
    User currentUser;

    public CarSourceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CarSourceViewHolder holder = null;
        // Only a view that carries a holder tag is reused; any other view is replaced by a freshly
        // inflated row.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.car_source_item, null);

            holder = new CarSourceViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarSourceViewHolder) convertView.getTag();
        }
        // Every call rebinds all texts and listeners, so recycled rows never show stale data.
        holder.bindData(position);
        return convertView;
    }

    /**
     * Holders are created only in getView and stored in the row tag.
     */
    class CarSourceViewHolder {
        // Owning adapter, used by the click listeners
        final CarSourceAdapter adapter = CarSourceAdapter.this;

        private TextView nameView;
        private TextView publishTimeView;
        private RoundedImageView avatarView;
        private TextView startLocationView;
        private ImageView lineView;
        private TextView endLocationView;
        private TextView distanceView;
        private TextView carLengthView;
        private TextView carLoadView;
        private TextView carTypeView;
        private ImageView callButton;
        private ImageView chatButton;

        private CarSourceViewHolder() {
        }

        /**
         * Looks up every child view once per inflated row, so later binds skip findViewById.
         */
        public void bindViews(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_name);
            publishTimeView = (TextView) root.findViewById(R.id.tv_publish_time);
            avatarView = (RoundedImageView) root.findViewById(R.id.iv_trade_icon);
            startLocationView = (TextView) root.findViewById(R.id.tv_start_location);
            lineView = (ImageView) root.findViewById(R.id.iv_line);
            endLocationView = (TextView) root.findViewById(R.id.tv_end_location);
            distanceView = (TextView) root.findViewById(R.id.tv_distance);
            carLengthView = (TextView) root.findViewById(R.id.tv_car_length);
            carLoadView = (TextView) root.findViewById(R.id.tv_car_load);
            carTypeView = (TextView) root.findViewById(R.id.tv_car_type);
            callButton = (ImageView) root.findViewById(R.id.iv_call);
            chatButton = (ImageView) root.findViewById(R.id.iv_chat);
        }

        private void bindData(int position) {
            nameView.setText(getItem(position).getName());
            // The publish time comes from add_time, turned into display text by TimeFormatter.
            publishTimeView.setText(TimeFormatter.format(getItem(position).getAdd_time()));
            // ensureHttpUrl normalises the avatar path before ImageLoader loads it into the avatar
            // view in the background.
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), avatarView);

            startLocationView.setText(getItem(position).getCar_start());
            endLocationView.setText(getItem(position).getCar_end());
            // The distance uses the dis field, inserted into the distance format string.
            distanceView.setText(String.format(getContext().getString(R.string.distance), getItem(position).getDis()));

            carLengthView.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getLength()));
            carLoadView.setText(String.format(getContext().getString(R.string.driver_goods_load), getItem(position).getWeight()));
            // Style 0 shows the fixed literal. Otherwise the style is used as an array index; for
            // example, style 4 reads element [4] of models_style_without_limit.
            carTypeView.setText(getItem(position).getStyle() == 0 ? "车型不限" : getContext().getResources().getStringArray(
                    R.array.models_style_without_limit)[getItem(position).getStyle()]);

            // The listeners are rebuilt with the current position on every bind, so a recycled row
            // acts on its new item.
            callButton.setOnClickListener(new CarSourceCallListener(this, position));

            chatButton.setOnClickListener(new CarSourceChatListener(this, position));


        }
    }
}
