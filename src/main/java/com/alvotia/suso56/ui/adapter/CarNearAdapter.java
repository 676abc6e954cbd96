/*
 * Renders nearby vehicle entries (CarNear) as list rows using the view-holder pattern. getView
 * inflates a row only when no tagged view can be recycled, and the holder caches the child views
 * and then fills them for the current position. Each bind attaches new call and chat listeners
 * that carry the holder and the position. Those listeners reach back through the holder's adapter
 * field to read the item and context and to set the shared currentUser field.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarNear;
import com.alvotia.suso56.model.User;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 附近车源适配器
 */
public class CarNearAdapter extends BaseListAdapter<CarNear> {

    /**
     * Package-visible so CarNearCallListener can store the user it reloads from UserCache on each
     * call click.
     */
    User currentUser;

    public CarNearAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CarNearViewHolder holder = null;
        // A view without a tag was not built by this adapter, so it is replaced rather than cast;
        // views built here carry their holder in the tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_driver_nearby, null);

            holder = new CarNearViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarNearViewHolder) convertView.getTag();
        }
        // Rebinding on every call overwrites the texts and click listeners, so a recycled row
        // shows only the item at its new position.
        holder.bindData(position);
        return convertView;
    }

    /**
     * Package-visible inner class so the separate listener classes can keep a holder and reach the
     * adapter through it.
     */
    class CarNearViewHolder {
        // Owning adapter, used by the click listeners
        final CarNearAdapter adapter = CarNearAdapter.this;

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

        private CarNearViewHolder() {
        }

        /**
         * Must run once on each newly inflated row before bindData, which dereferences these
         * cached views.
         */
        public void bindViews(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_name);
            publishTimeView = (TextView) root.findViewById(R.id.tv_publish_time);
            avatarView = (RoundedImageView) root.findViewById(R.id.iv_trade_icon);
            lineView = (ImageView) root.findViewById(R.id.iv_line);
            endLocationView = (TextView) root.findViewById(R.id.tv_end_location);
            carLengthView = (TextView) root.findViewById(R.id.tv_car_length);
            carLoadView = (TextView) root.findViewById(R.id.tv_car_load);
            carTypeView = (TextView) root.findViewById(R.id.tv_car_type);
            callButton = (ImageView) root.findViewById(R.id.iv_call);
            chatButton = (ImageView) root.findViewById(R.id.iv_chat);
        }

        private void bindData(int position) {
            nameView.setText(getItem(position).getName());
            // The publish-time view is filled with the item's distance, formatted through the
            // distance string resource.
            publishTimeView.setText(String.format(getContext().getString(R.string.distance), getItem(position).getDistance()));
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), avatarView);

            // In this layout the end-location view shows the plate number.
            endLocationView.setText(getItem(position).getPlate_number());
            carLengthView.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getLength()));
            carLoadView.setText(String.format(getContext().getString(R.string.driver_goods_load), getItem(position).getWeight()));
            // Style 0 shows the fixed literal. Any other value indexes models_style_without_limit
            // directly; for example, style 2 shows element [2]. The array therefore needs an entry
            // for every style value an item can have.
            carTypeView.setText(getItem(position).getStyle() == 0 ? "车型不限" : getContext().getResources().getStringArray(
                    R.array.models_style_without_limit)[getItem(position).getStyle()]);

            // Listeners are recreated on each bind, so a recycled row never keeps the previous
            // item's position.
            callButton.setOnClickListener(new CarNearCallListener(this, position));

            chatButton.setOnClickListener(new CarNearChatListener(this, position));
        }
    }
}
