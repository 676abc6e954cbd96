/*
 * Lists a shipper's published trades. Each row shows an avatar, the publish time, a name, start
 * and end places, car length, goods weight, car style and an order state. getView reuses or
 * inflates a trade_item row with a tagged TradeViewHolder, then binds it by position. The holder
 * listens to the delete text and to both root views: delete opens a confirmation whose
 * TradeDeleteListener later calls onDelete, and either root calls onItemClick. Both callbacks go
 * to the adapter's OnTradeClickListener and are skipped while it is null.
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
public class ShipperTradeAdapter2 extends TypedListAdapter<ShipperTrade> {
    /**
     * Read by the holder for item clicks and by TradeDeleteListener, through the holder's outer
     * field, for deletes.
     */
    OnTradeClickListener listener;

    public void setListener(OnTradeClickListener listener) {
        this.listener = listener;
    }

    public ShipperTradeAdapter2(Context context) {
        super(context);
    }

    /**
     * onDelete fires only after the dialog's positive button is pressed. onItemClick fires
     * straight from a tap on either row root.
     */
    public interface OnTradeClickListener {
        void onDelete(ShipperTrade shipperTrade);

        void onItemClick(ShipperTrade trade);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.trade_item,
                    null);
            holder = new TradeViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TradeViewHolder) convertView.getTag();
        }
        // Only the position is passed; bindData fetches the trade itself and refreshes the
        // holder's stored position.
        holder.bindData(position);
        return convertView;
    }

    class TradeViewHolder implements View.OnClickListener {
        // lets the delete dialog listener reach the adapter
        final ShipperTradeAdapter2 outer = ShipperTradeAdapter2.this;

        private TextView deleteText, nameText, publishTimeText, startText,
                endText, carLengthText, carLoadText, carTypeText;
        private ImageView lineImage, finishImage;
        private TextView stateText;
        private RoundedImageView iconImage;
        private View llRoot, rlRoot;
        /**
         * Index of the last bind. Clicks and the delete listener read it to find the trade that
         * was shown when the row was tapped.
         */
        int position;

        private TradeViewHolder() {}

        private void initViews(View view) {

            deleteText = (TextView) view.findViewById(R.id.tv_del);
            deleteText.setOnClickListener(this);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            publishTimeText = (TextView) view
                    .findViewById(R.id.tv_publish_time);
            iconImage = (RoundedImageView) view
                    .findViewById(R.id.iv_trade_icon);
            startText = (TextView) view.findViewById(R.id.tv_start_location);
            lineImage = (ImageView) view.findViewById(R.id.iv_line);
            endText = (TextView) view.findViewById(R.id.tv_end_location);
            carLengthText = (TextView) view.findViewById(R.id.tv_car_length);
            carLoadText = (TextView) view.findViewById(R.id.tv_car_load);
            carTypeText = (TextView) view.findViewById(R.id.tv_car_type);
            finishImage = (ImageView) view.findViewById(R.id.iv_order_finish);
            stateText = (TextView) view.findViewById(R.id.tv_order_state);
            llRoot = view.findViewById(R.id.ll_root);
            // ll_root and rl_root both lead to onItemClick, so a tap on either area of the row
            // opens the same trade.
            llRoot.setOnClickListener(this);
            rlRoot = view.findViewById(R.id.rl_root);
            rlRoot.setOnClickListener(this);

        }

        private void bindData(int position) {
            this.position = position;
            // The avatar path is passed through ApiUrls.ensureHttpUrl before loading, and the add
            // time through TimeFormatter.formatTime.
            ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(getItem(position).getHead_pic()), iconImage);
            publishTimeText.setText(TimeFormatter.formatTime(getItem(position).getAdd_time()));
            nameText.setText(getItem(position).getName());
            startText.setText(getItem(position).getGoods_start());
            endText.setText(getItem(position).getGoods_end());
            // Status 1 shows the state text, 2 shows the finished image instead, and 3 shows the
            // state text with a different label. Any other value changes neither view, so a
            // recycled row keeps the visibility and text of the trade it showed before.
            switch (getItem(position).getStatus()) {
                case 1:
                    stateText.setVisibility(View.VISIBLE);
                    finishImage.setVisibility(View.GONE);
                    stateText.setText("等待接单");
                    break;
                case 2:
                    stateText.setVisibility(View.GONE);
                    finishImage.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    finishImage.setVisibility(View.GONE);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText("已过期");
                    break;
            }

            carLengthText.setText(String.format(getContext().getString(R.string.car_length), getItem(position).getCar_length()));
            carLoadText.setText(String.format(getContext().getString(R.string.shipper_goods_load), getItem(position).getGoods_weight()));
            // Car style 0 shows a fixed no-limit label. Any other value indexes
            // models_style_without_limit, so style 2 shows that array's third entry, and styles
            // must stay below the array's length.
            carTypeText.setText(getItem(position).getCar_style() != 0 ? getContext().getResources().getStringArray(R.array.models_style_without_limit)[getItem(position).getCar_style()] : "车型不限");
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_del) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该发布记录么？");
                // The dialog holds this holder, not the trade, so the trade is looked up by
                // position only when the delete is confirmed.
                builder.setPositiveButton("确定", new TradeDeleteListener(this));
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
