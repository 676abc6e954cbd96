/*
 * Shows each DriverTrade as a list row and passes row actions to a DriverTradeListener. getView
 * inflates or reuses a row, and its DriverTradeViewHolder finds the views once, then rebinds them
 * to the current position on each call. Tapping the delete text opens a confirmation dialog whose
 * confirm button, handled by DriverTradeDeleteListener, reports the deletion; tapping either root
 * layout reports a trade click. When no listener is set, these reports are skipped.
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
import app.image.ImageLoader;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.CustomDialog;

public class DriverTradeAdapter extends BaseListAdapter<DriverTrade> {

    /**
     * Set through setListener and read both here and by DriverTradeDeleteListener, each of which
     * checks it for null before calling.
     */
    DriverTradeListener listener;

    public void setListener(DriverTradeListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the DriverTrade at the row's last bound position, looked up at the
     * moment of the tap.
     */
    public static interface DriverTradeListener {
        void onDeleteTrade(DriverTrade trade);

        void onTradeClick(DriverTrade trade);
    }

    public DriverTradeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DriverTradeViewHolder holder;
        // Same recycling rule: a view lacking a holder tag is inflated again with no parent and
        // gets a new holder, which registers itself as the click listener.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.trade_item, null);
            holder = new DriverTradeViewHolder();
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DriverTradeViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    class DriverTradeViewHolder implements View.OnClickListener {
        // enclosing adapter, used by the separate dialog listener class
        final DriverTradeAdapter adapter = DriverTradeAdapter.this;

        private TextView deleteView;
        private TextView nameView;
        private TextView publishTimeView;
        private RoundedImageView tradeIconView;
        private TextView startLocationView;
        private ImageView lineView;
        private TextView endLocationView;
        private TextView stateView;
        private TextView carLengthView;
        private TextView carLoadView;
        private TextView carTypeView;
        private View innerLayout;
        private View rootLayout;
        private ImageView finishIcon;
        private TextView orderStateView;

        /**
         * Last bound position; onClick and DriverTradeDeleteListener use it to fetch the item, so
         * it follows the row when a recycled view is rebound to another position.
         */
        int position;

        private DriverTradeViewHolder() {
        }

        /**
         * Runs once per inflated row; the holder itself listens to the delete text and both root
         * layouts, and onClick tells them apart by view id.
         */
        private void findViews(View convertView) {
            deleteView = (TextView) convertView.findViewById(R.id.tv_del);
            deleteView.setOnClickListener(this);
            nameView = (TextView) convertView.findViewById(R.id.tv_name);
            publishTimeView = (TextView) convertView.findViewById(R.id.tv_publish_time);
            tradeIconView = (RoundedImageView) convertView.findViewById(R.id.iv_trade_icon);
            startLocationView = (TextView) convertView.findViewById(R.id.tv_start_location);
            lineView = (ImageView) convertView.findViewById(R.id.iv_line);
            endLocationView = (TextView) convertView.findViewById(R.id.tv_end_location);
            stateView = (TextView) convertView.findViewById(R.id.tv_trade_state);
            carLengthView = (TextView) convertView.findViewById(R.id.tv_car_length);
            carLoadView = (TextView) convertView.findViewById(R.id.tv_car_load);
            carTypeView = (TextView) convertView.findViewById(R.id.tv_car_type);
            finishIcon = (ImageView) convertView.findViewById(R.id.iv_order_finish);
            orderStateView = (TextView) convertView.findViewById(R.id.tv_order_state);

            rootLayout = convertView.findViewById(R.id.ll_root);
            rootLayout.setOnClickListener(this);
            innerLayout = convertView.findViewById(R.id.rl_root);
            innerLayout.setOnClickListener(this);
        }

        /**
         * Every value is read through getItem for the stored position; the image is handed to
         * ImageLoader with a URL built by ApiUrls from the head picture path.
         */
        private void bind(int position) {
            this.position = position;
            ImageLoader.getInstance().displayImage(ApiUrls.getImageUrl(getItem(position).getHead_pic()), tradeIconView);

            publishTimeView.setText(TimeFormatter.formatTime(getItem(position).getAdd_time()));

            nameView.setText(getItem(position).getName());

            startLocationView.setText(getItem(position).getCar_start());
            endLocationView.setText(getItem(position).getCar_end());
            // Status 1 shows the state text as waiting for an order, 2 shows only the finish icon,
            // and 3 shows the state text as expired; any other value leaves both views as the
            // recycled row last had them.
            switch (getItem(position).getStatus()) {
                case 1:
                    orderStateView.setVisibility(View.VISIBLE);
                    finishIcon.setVisibility(View.GONE);
                    orderStateView.setText("等待接单");
                    break;
                case 2:
                    orderStateView.setVisibility(View.GONE);
                    finishIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    finishIcon.setVisibility(View.GONE);
                    orderStateView.setVisibility(View.VISIBLE);
                    orderStateView.setText("已过期");
                    break;
            }

            // String.format fills the car_length and shipper_goods_load resource templates with
            // the item's length and weight.
            carLengthView.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getLength()));
            carLoadView.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getWeight()));
            // Style 0 shows a fixed no-limit label; any other style is used directly as an index
            // into the models_style_without_limit array, so style 2 shows that array's element 2.
            carTypeView.setText(getItem(position).getStyle() == 0 ? "车型不限" : getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getStyle()]);
        }

        @Override
        public void onClick(View v) {
            // Deletion is confirmed first: the positive button goes to DriverTradeDeleteListener,
            // and the negative button is given no listener.
            if (v.getId() == R.id.tv_del) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该发布记录么？");
                builder.setPositiveButton("确定", new DriverTradeDeleteListener(this));
                builder.setNegativeButton("取消", null);
                CustomDialog d = builder.create();
                d.show();
            } else if (v.getId() == R.id.ll_root) {
                if (listener != null) {
                    listener.onTradeClick(getItem(position));
                }
            } else if (v.getId() == R.id.rl_root) {
                if (listener != null) {
                    listener.onTradeClick(getItem(position));
                }
            }
        }
    }

}
