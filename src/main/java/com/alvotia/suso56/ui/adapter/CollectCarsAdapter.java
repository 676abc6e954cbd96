/*
 * Lists the user's saved vehicles, reusing the CarNear model, as rows with a view holder kept in
 * each row's tag. Each bind fills in the name, avatar, plate number, length, load and type. It
 * then attaches a call listener and a location listener, each built from the holder and position.
 * A CarSelectListener can be stored through setListener.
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
 * 收藏的车源适配器
 */
public class CollectCarsAdapter extends BaseListAdapter<CarNear> {

    User currentUser;

    /**
     * Stays null until setListener is called.
     */
    private CarSelectListener listener;

    public void setListener(CarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible copy of the constructor's context.
     */
    Context context;

    public CollectCarsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        CollectCarsViewHolder holder = null;
        // A row is reused only when it already carries a holder tag; otherwise a new row and
        // holder are made.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_collect_cars, null);

            holder = new CollectCarsViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectCarsViewHolder) convertView.getTag();
        }

        // Rebinding on every call keeps the texts and listeners in step with the row's current
        // position.
        holder.bindData(position);
        return convertView;
    }

    class CollectCarsViewHolder {
        /**
         * Gives listener classes outside this adapter a path back to it through the holder.
         */
        final CollectCarsAdapter adapter = CollectCarsAdapter.this;
        private TextView nameView;
        private RoundedImageView avatarView;
        private ImageView lineView;
        private TextView endLocationView;
        private TextView startLocationView;
        private TextView carLengthView;
        private TextView carLoadView;
        private TextView carTypeView;
        private ImageView callButton;
        private TextView checkLocationView;

        private TextView extraTextView;
        private int position;

        private CollectCarsViewHolder() {
        }

        /**
         * Caches child views once per inflated row; bindData assumes this has already run.
         */
        public void bindViews(View root) {
            nameView = (TextView) root.findViewById(R.id.tv_name);
            avatarView = (RoundedImageView) root.findViewById(R.id.iv_trade_icon);
            lineView = (ImageView) root.findViewById(R.id.iv_line);
            endLocationView = (TextView) root.findViewById(R.id.tv_end_location);
            carLengthView = (TextView) root.findViewById(R.id.tv_car_length);
            carLoadView = (TextView) root.findViewById(R.id.tv_car_load);
            carTypeView = (TextView) root.findViewById(R.id.tv_car_type);
            callButton = (ImageView) root.findViewById(R.id.iv_call);
            checkLocationView = (TextView) root.findViewById(R.id.tv_check_location);

        }

        private void bindData(int position) {
            // The bound position is also kept on the holder, so after recycling it always names
            // the row's current item.
            this.position = position;
            nameView.setText(getItem(position).getName());
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), avatarView);

            // In this layout the end-location view shows the plate number.
            endLocationView.setText(getItem(position).getPlate_number());
            carLengthView.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getLength()));
            carLoadView.setText(String.format(getContext().getString(R.string.driver_goods_load), getItem(position).getWeight()));
            // Style 0 shows the fixed literal. Any other value indexes models_style_without_limit;
            // for example, style 1 shows element [1].
            carTypeView.setText(getItem(position).getStyle() == 0 ? "车型不限" : getContext().getResources().getStringArray(
                    R.array.models_style_without_limit)[getItem(position).getStyle()]);

            // Both listeners are recreated on each bind with the current position, so a recycled
            // row never acts on an old item.
            callButton.setOnClickListener(new CollectCarsCallListener(this, position));

            checkLocationView.setOnClickListener(new CollectCarsLocationListener(this, position));


        }
    }

    /**
     * 司机选择回调
     */
    public interface CarSelectListener {
        /**
         * Receives the saved car that was chosen.
         */
        void onCarSelected(CarNear car);
    }
}
