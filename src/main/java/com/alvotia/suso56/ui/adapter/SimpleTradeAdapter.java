/*
 * Lists shipper trades in the same trade_item layout as ShipperTradeAdapter2, but hides the order
 * state text and the finished image on every bind. getView reuses a row only when it carries a
 * holder tag; otherwise it inflates and tags a new SimpleTradeViewHolder, then binds it by
 * position. Delete taps open a confirmation whose SimpleTradeDeleteListener later calls onDelete,
 * while taps on either root call onItemClick at once. Both callbacks go to the adapter's
 * OnTradeClickListener and are skipped while it is null.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.TypedListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.common.ApiUrls;
import app.common.TimeFormatter;

/**
 * @Description: 货主发布记录adapter
 */
public class SimpleTradeAdapter extends TypedListAdapter<ShipperTrade> {

    /**
     * Set by the caller. It is read here for item taps and by SimpleTradeDeleteListener for
     * deletes, through the holder's outer field.
     */
    OnTradeClickListener listener;

    public void setListener(OnTradeClickListener listener) {
        this.listener = listener;
    }

    public SimpleTradeAdapter(Context context) {
        super(context);
    }

    public interface OnTradeClickListener {
        void onDelete(ShipperTrade shipperTrade);

        void onItemClick(ShipperTrade trade);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleTradeViewHolder holder;
        // The same test as in the other adapters, written the other way round: only a view with a
        // tag is reused, and an untagged view is inflated again.
        if (convertView != null && convertView.getTag() != null) {
            holder = (SimpleTradeViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.trade_item, null);
            holder = new SimpleTradeViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        }
        holder.bindData(position);
        return convertView;
    }

    class SimpleTradeViewHolder implements View.OnClickListener {
        // lets the delete dialog listener reach the adapter
        final SimpleTradeAdapter outer = SimpleTradeAdapter.this;

        private TextView deleteText, nameText, publishTimeText, startText,
                endText, carLengthText, carLoadText, carTypeText, stateText;

        private ImageView lineImage, finishImage;
        private RoundedImageView iconImage;
        private View llRoot, rlRoot;
        /**
         * Position of the last bind, read on click and when the delete is confirmed.
         */
        int position;

        private SimpleTradeViewHolder() {}

        private void initViews(View view) {
            deleteText = (TextView) view.findViewById(R.id.tv_del);
            deleteText.setOnClickListener(this);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            publishTimeText = (TextView) view.findViewById(R.id.tv_publish_time);
            iconImage = (RoundedImageView) view.findViewById(R.id.iv_trade_icon);
            startText = (TextView) view.findViewById(R.id.tv_start_location);
            lineImage = (ImageView) view.findViewById(R.id.iv_line);
            endText = (TextView) view.findViewById(R.id.tv_end_location);
            carLengthText = (TextView) view.findViewById(R.id.tv_car_length);
            carLoadText = (TextView) view.findViewById(R.id.tv_car_load);
            carTypeText = (TextView) view.findViewById(R.id.tv_car_type);
            finishImage = (ImageView) view.findViewById(R.id.iv_order_finish);
            stateText = (TextView) view.findViewById(R.id.tv_order_state);
            llRoot = view.findViewById(R.id.ll_root);
            // Both roots lead to onItemClick with the trade of the row that is shown now.
            llRoot.setOnClickListener(this);
            rlRoot = view.findViewById(R.id.rl_root);
            rlRoot.setOnClickListener(this);
        }

        private void bindData(int position) {
            this.position = position;
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), iconImage);
            publishTimeText.setText(TimeFormatter.formatTime(getItem(position).getAdd_time()));
            nameText.setText(getItem(position).getName());
            startText.setText(getItem(position).getGoods_start());
            endText.setText(getItem(position).getGoods_end());
            // Both state views are hidden on every bind whatever the status is, so a recycled row
            // never shows a stale state.
            stateText.setVisibility(View.GONE);
            finishImage.setVisibility(View.GONE);

            carLengthText.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));
            carLoadText.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // Style 0 uses the no-limit label. Other values index models_style_without_limit
            // directly, so style 3 picks the fourth entry.
            carTypeText.setText(getItem(position).getCar_style() != 0 ? getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()] : "车型不限");
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_del) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该发布记录么？");
                // The trade is resolved from the holder's position only when the delete is
                // confirmed.
                builder.setPositiveButton("确定", new SimpleTradeDeleteListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            } else if (view.getId() == R.id.ll_root) {
                if (listener != null) {
                    listener.onItemClick(getItem(position));
                }
            } else if (view.getId() == R.id.rl_root) {
                if (listener != null) {
                    listener.onItemClick(getItem(position));
                }
            }
        }
    }
}
